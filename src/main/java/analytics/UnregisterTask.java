/*
 * Plain holder for an unregister request: the name and its connection. It has no BundleResult, so
 * nothing is answered.
 */
package analytics;

/**
 * Unregisters a name.
 */
public final class UnregisterTask {
    public final AnalyticsConnection connection;
    public final String name;

    public UnregisterTask(final AnalyticsConnection connection, final String name) {
        this.connection = connection;
        this.name = name;
    }
}
