/*
 * Plain holder for an event to record, shaped like PutEventTask: its origin, name and parameter
 * bundle. It has no BundleResult to answer through.
 */
package analytics;

import android.os.Bundle;

/**
 * Records an event with its parameters.
 */
public final class RecordEventTask {
    public final AnalyticsConnection connection;
    public final String origin;
    public final String name;
    /**
     * The bundle reference is kept as given; it is not copied here.
     */
    public final Bundle params;

    public RecordEventTask(final AnalyticsConnection connection, final String origin, final String name, final Bundle params) {
        this.connection = connection;
        this.origin = origin;
        this.name = name;
        this.params = params;
    }
}
