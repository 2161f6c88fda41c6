/*
 * Fetches conditional properties for one origin and name from the remote service held by the
 * owning connector, on whatever thread runs this task. It reads the owner's service once, queries
 * it with the filter, converts the reply to bundles and records that the service was used. A
 * missing connection or a remote exception is logged instead, and the finally block hands a bundle
 * list to the callback either way.
 */
package app.measurement;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;

import com.google.android.gms.common.internal.Preconditions;
import internal.BundleListCallback;

public final class ConditionalPropertiesFetcher implements Runnable {
    public final ServiceConnector owner;
    public final String origin;
    public final String name;
    public final PropertyFilter filter;
    public final BundleListCallback callback;

    public ConditionalPropertiesFetcher(final ServiceConnector owner, final String origin, final String name, final PropertyFilter filter, final BundleListCallback callback) {
        this.owner = owner;
        this.origin = origin;
        this.name = name;
        this.filter = filter;
        this.callback = callback;
    }
    
    @Override
    public final void run() {
        ArrayList<Bundle> conditional_properties = new ArrayList<>();
        try {
            // Reading the shared field into a local means the null check and the remote call use
            // the same reference even if the owner's field changes in between.
            final RemoteService service = this.owner.service;
            if (service == null) {
                this.owner.core.logger().error.log("Failed to get conditional properties; not connected to service", this.origin, this.name);
                // Returning here still runs the finally block, so the callback receives the empty
                // list.
                return;
            }
            // A null filter throws before the remote call; finally still delivers the empty list,
            // and the exception then leaves run.
            Preconditions.checkNotNull(this.filter);
            conditional_properties = BundleConverter.toBundles(service.getConditionalProperties(this.origin, this.name, this.filter));
            // Reached only after the query and the conversion both succeed.
            this.owner.recordServiceUse();
        }
        catch (RemoteException ex) {
            this.owner.core.logger().error.log("Failed to get conditional properties; remote exception", this.origin, this.name, ex);
        }
        finally {
            // The callback always gets a list, empty when the lookup failed
            this.owner.core.utilities().sendBundleList(this.callback, conditional_properties);
        }
    }
}
