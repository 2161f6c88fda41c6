package analytics;

/**
 * Looks up an id: kind 0 the advertising id, 1 the user id.
 */
public final class IdLookupTask {
    public final AnalyticsConnection connection;
    public final BundleResult result;
    public final int kind;

    /**
     * Fields are stored as given; kind is not range-checked here.
     */
    public IdLookupTask(final AnalyticsConnection connection, final BundleResult result, final int kind) {
        this.connection = connection;
        this.result = result;
        this.kind = kind;
    }
}
