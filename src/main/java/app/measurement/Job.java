package app.measurement;

/**
 * A unit of work that an EventDispatcher applies and hands on.
 */
public interface Job {
    /**
     * The arguments arrive as given to EventDispatcher.dispatch.
     */
    void dispatch(int attempt, long timestamp, boolean applied, boolean force);
}
