package app.measurement;

/**
 * Keeps the job applied last and the local time of the last update, and hands jobs on.
 */
public final class EventDispatcher {
    public Job applied;
    public long localTimestamp;
    public boolean persisted;

    public final void applyJob(final Job job) {
        this.applied = job;
    }

    /**
     * Both fields are set together, so persisted always describes the stored localTimestamp.
     */
    public final void updateTimestamp(final long localTimestamp, final boolean persisted) {
        this.localTimestamp = localTimestamp;
        this.persisted = persisted;
    }

    /**
     * The arguments go to the job unchanged, and neither applied nor localTimestamp is touched.
     */
    public static void dispatch(final EventDispatcher dispatcher, final Job job, final int attempt, final long timestamp, final boolean applied, final boolean force) {
        job.dispatch(attempt, timestamp, applied, force);
    }
}
