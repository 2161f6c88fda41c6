/*
 * Plain holder for a limit request: the origin asked about, its connection, and the BundleResult
 * the answer is sent to.
 */
package analytics;

/**
 * Asks for an origin's limit.
 */
public final class LimitTask {
    public final AnalyticsConnection connection;
    public final String origin;
    public final BundleResult result;

    public LimitTask(final AnalyticsConnection connection, final String origin, final BundleResult result) {
        this.connection = connection;
        this.origin = origin;
        this.result = result;
    }
}
