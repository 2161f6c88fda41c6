package app.measurement;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Runs the measurement tasks; NEXT_INDEX numbers them in creation order.
 */
public final class TaskExecutor {
    /**
     * Counting starts at Long.MIN_VALUE, so the first index is Long.MIN_VALUE and the full long
     * range passes before wrap-around.
     */
    public static final AtomicLong NEXT_INDEX = new AtomicLong(Long.MIN_VALUE);

    public final Core core;

    public TaskExecutor(final Core core) {
        this.core = core;
    }
}
