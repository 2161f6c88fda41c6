package app.measurement;

import android.os.SystemClock;

/**
 * The link to the measurement service: null while it is not bound.
 */
public final class ServiceConnector {
    public final Core core;
    public RemoteService service;
    public long lastServiceUse;

    public ServiceConnector(final Core core) {
        this.core = core;
    }

    /** Notes when the service was last used. */
    public final void recordServiceUse() {
        // elapsedRealtime counts from boot, including sleep, so wall-clock changes do not shift
        // it.
        this.lastServiceUse = SystemClock.elapsedRealtime();
    }
}
