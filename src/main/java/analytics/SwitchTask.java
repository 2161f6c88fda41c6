package analytics;

/**
 * One of three requests by kind: 0 stores a bundle, 1 deletes a key, 2 asks for a nonce into a BundleResult.
 */
public final class SwitchTask {
    public final AnalyticsConnection connection;
    public final Object argument;
    public final int kind;

    /**
     * The type of argument depends on kind; nothing here checks that the two agree.
     */
    public SwitchTask(final AnalyticsConnection connection, final Object argument, final int kind) {
        this.connection = connection;
        this.argument = argument;
        this.kind = kind;
    }
}
