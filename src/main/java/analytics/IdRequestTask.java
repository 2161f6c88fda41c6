package analytics;

/**
 * Asks for an id: kind 0 the session id, 1 the device id.
 */
public final class IdRequestTask {
    public final AnalyticsConnection connection;
    public final BundleResult result;
    public final int kind;

    /**
     * Fields are stored as given; kind is not range-checked here.
     */
    public IdRequestTask(final AnalyticsConnection connection, final BundleResult result, final int kind) {
        this.connection = connection;
        this.result = result;
        this.kind = kind;
    }
}
