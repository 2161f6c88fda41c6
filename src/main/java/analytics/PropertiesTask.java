/*
 * Plain holder for a properties request. The origin and name pick the properties, and the answer
 * is sent to the BundleResult, where its value sits under the key r.
 */
package analytics;

/**
 * Asks for the properties of an origin and name.
 */
public final class PropertiesTask {
    public final AnalyticsConnection connection;
    public final String origin;
    public final String name;
    /**
     * Stored unchanged with the request; this class never reads it.
     */
    public final boolean includeInternal;
    public final BundleResult result;

    public PropertiesTask(final AnalyticsConnection connection, final String origin, final String name, final boolean includeInternal, final BundleResult result) {
        this.connection = connection;
        this.origin = origin;
        this.name = name;
        this.includeInternal = includeInternal;
        this.result = result;
    }
}
