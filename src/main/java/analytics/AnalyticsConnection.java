package analytics;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Queues the client's requests, in order, for the service to take.
 */
public final class AnalyticsConnection {
    public final Queue<Object> pending = new ConcurrentLinkedQueue<>();
    /** Counts the nonces made on this side when the service gave none. */
    public long nonceCounter;

    /**
     * A null task throws NullPointerException, since ConcurrentLinkedQueue refuses null elements.
     */
    public final void enqueue(final Object task) {
        pending.add(task);
    }
}
