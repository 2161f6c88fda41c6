/*
 * Future task that carries an ordering for sorted queues. Background tasks rank ahead of the
 * others, and ties are broken by a sequence index taken from the executor's shared counter at
 * construction, so tasks with the same flag sort in creation order. A failure is logged with the
 * task's description before the future stores it.
 */
package app.measurement;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class PrioritizedTask<V> extends FutureTask<V> implements Comparable {
    public final TaskExecutor executor;
    public final String description;
    public final long index;
    public final boolean background;
    
    public PrioritizedTask(final TaskExecutor executor, final Callable callable, final boolean background) {
        super(callable);
        this.executor = executor;
        // The callable form uses a fixed log message; the runnable form takes its message from the
        // caller.
        this.description = "Task exception on worker thread";
        this.background = background;
        // Each construction takes the next counter value; the value Long.MAX_VALUE is logged
        // because the counter's next value wraps to negative, and later tasks would then sort
        // before earlier ones.
        this.index = TaskExecutor.NEXT_INDEX.getAndIncrement();
        if (this.index == Long.MAX_VALUE) {
            this.executor.core.logger().error.log("Tasks index overflow");
        }
    }
    
    public PrioritizedTask(final TaskExecutor executor, final Runnable runnable, final boolean background, final String description) {
        super(runnable, null);
        this.executor = executor;
        this.description = description;
        this.background = background;
        this.index = TaskExecutor.NEXT_INDEX.getAndIncrement();
        if (this.index == Long.MAX_VALUE) {
            this.executor.core.logger().error.log("Tasks index overflow");
        }
    }
    
    // Background tasks come first, then tasks in creation order
    @Override
    public final int compareTo(final Object o) {
        final PrioritizedTask other = (PrioritizedTask)o;
        // The flag decides first: a background task with index 9 sorts before a foreground task
        // with index 2, and indexes are compared only when both flags match.
        if (this.background != other.background) {
            if (this.background) {
                return -1;
            }
            return 1;
        }
        else {
            if (this.index < other.index) {
                return -1;
            }
            if (this.index > other.index) {
                return 1;
            }
            // Matching flag and index, for example a task compared with itself, logs a warning and
            // ranks the two equal.
            this.executor.core.logger().warn.log("Two tasks share the same index. index", this.index);
            return 0;
        }
    }
    
    @Override
    public final void setException(final Throwable t) {
        // Logging before the future stores the exception makes failures visible even when no
        // caller ever reads the result.
        this.executor.core.logger().error.log(this.description, t);
        super.setException(t);
    }
}
