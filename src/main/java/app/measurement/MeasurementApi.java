/*
 * Contract of the measurement calls. The id getters, nonce, limit, properties and messages return
 * answers, while the event, store, delete and unregister calls return nothing.
 */
package app.measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * The calls a measurement client offers.
 */
public interface MeasurementApi {
    String getSessionId();

    /**
     * Returns a primitive long, so a missing answer cannot be given as null.
     */
    long getNonce();

    String getDeviceId();

    void deleteKey(String key);

    void unregister(String name);

    void storeBundle(Bundle bundle);

    String getUserId();

    void putEvent(String origin, String name, Bundle params);

    int getLimit(String origin);

    String getAdvertisingId();

    void recordEvent(String origin, String name, Bundle params);

    Map<String, Object> getProperties(String origin, String name, boolean includeInternal);

    List<Bundle> getMessages(String origin, String name);
}
