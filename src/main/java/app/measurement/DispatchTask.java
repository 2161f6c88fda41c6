/*
 * Deferred step that applies a job to an event dispatcher, records the captured local timestamp,
 * and then dispatches the job with the attempt, timestamp and force values saved at construction.
 */
package app.measurement;

public final class DispatchTask implements Runnable {
    public final EventDispatcher dispatcher;
    public final Job job;
    public final long localTimestamp;
    public final int attempt;
    public final long timestamp;
    public final boolean force;
    
    public DispatchTask(final EventDispatcher dispatcher, final Job job, final long localTimestamp, final int attempt, final long timestamp, final boolean force) {
        this.dispatcher = dispatcher;
        this.job = job;
        this.localTimestamp = localTimestamp;
        this.attempt = attempt;
        this.timestamp = timestamp;
        this.force = force;
    }

    @Override
    public final void run() {
        this.dispatcher.applyJob(this.job);
        this.dispatcher.updateTimestamp(this.localTimestamp, false);
        // Dispatch runs only after the job is applied and the timestamp updated, and this task
        // always passes true as the fourth flag.
        EventDispatcher.dispatch(this.dispatcher, this.job, this.attempt, this.timestamp, true, this.force);
    }
}
