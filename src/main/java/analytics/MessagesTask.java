/*
 * Plain holder for a messages request. The origin and name select the messages, and the answer
 * comes back through the BundleResult, which a reader waits on with a timeout.
 */
package analytics;

/**
 * Asks for the messages of an origin and name.
 */
public final class MessagesTask {
    public final AnalyticsConnection connection;
    public final String origin;
    public final String name;
    public final BundleResult result;

    public MessagesTask(final AnalyticsConnection connection, final String origin, final String name, final BundleResult result) {
        this.connection = connection;
        this.origin = origin;
        this.name = name;
        this.result = result;
    }
}
