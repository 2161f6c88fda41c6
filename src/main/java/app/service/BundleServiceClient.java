/*
 * Implements MeasurementApi by turning each call into a task queued on one shared
 * AnalyticsConnection. Calls that only send data enqueue their task and return at once, without
 * waiting for it to run. Calls that read data create a BundleResult, enqueue a task that fills it,
 * and then block the calling thread for up to a per-call timeout. The numeric and collection
 * readers substitute a default when no value comes back: a locally generated nonce, a limit of 25,
 * or an empty map or list.
 */
package app.service;

import android.os.Bundle;

import analytics.AnalyticsConnection;
import analytics.BundleResult;
import analytics.IdLookupTask;
import analytics.IdRequestTask;
import analytics.LimitTask;
import analytics.MessagesTask;
import analytics.PropertiesTask;
import analytics.PutEventTask;
import analytics.RecordEventTask;
import analytics.SwitchTask;
import analytics.UnregisterTask;

import app.measurement.MeasurementApi;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;

public final class BundleServiceClient implements MeasurementApi {
    /**
     * Shared by every call; it also holds the nonceCounter that getNonce increments.
     */
    public final AnalyticsConnection connection;

    @Override
    public final String getSessionId() {
        final AnalyticsConnection connection = this.connection;
        // Throws NullPointerException before any task is built if the client was created with a
        // null connection; every method repeats this check.
        Objects.requireNonNull(connection);
        final BundleResult result = new BundleResult();
        // IdRequestTask mode 0 serves the session id, and mode 1 serves the device id.
        connection.enqueue(new IdRequestTask(connection, result, 0));
        // The timeout of 50 is a tenth of the 500 used by the other string lookups.
        return result.awaitString(50L);
    }

    @Override
    public final long getNonce() {
        final AnalyticsConnection connection = this.connection;
        Objects.requireNonNull(connection);
        final BundleResult result = new BundleResult();
        // SwitchTask mode 2 is the nonce read; modes 0 and 1 are used by storeBundle and
        // deleteKey.
        connection.enqueue(new SwitchTask(connection, result, 2));
        final Long longObject = BundleResult.unwrap(result.awaitBundle(500L), Long.class);
        if (longObject == null) {
            // Fallback: the seed is nanoTime XOR wall-clock time, and the pre-incremented counter
            // is added. For example, a counter of 4 becomes 5 and 5 is added. The long sum wraps
            // on overflow.
            final Random random = new Random(System.nanoTime() ^ System.currentTimeMillis());
            return random.nextLong() + ++connection.nonceCounter;
        }
        // Auto-unboxed to the primitive return type.
        return longObject;
    }

    @Override
    public final String getDeviceId() {
        final AnalyticsConnection connection = this.connection;
        Objects.requireNonNull(connection);
        final BundleResult result = new BundleResult();
        connection.enqueue(new IdRequestTask(connection, result, 1));
        return result.awaitString(500L);
    }

    @Override
    public final void deleteKey(final String key) {
        final AnalyticsConnection connection = this.connection;
        Objects.requireNonNull(connection);
        // The key itself is the task argument, and nothing waits for the delete to be applied.
        connection.enqueue(new SwitchTask(connection, key, 1));
    }

    @Override
    public final void unregister(final String name) {
        final AnalyticsConnection connection = this.connection;
        Objects.requireNonNull(connection);
        connection.enqueue(new UnregisterTask(connection, name));
    }

    @Override
    public final void storeBundle(final Bundle bundle) {
        final AnalyticsConnection connection=this.connection;
        Objects.requireNonNull(connection);
        connection.enqueue(new SwitchTask(connection, bundle, 0));
    }

    @Override
    public final String getUserId() {
        final AnalyticsConnection connection = this.connection;
        Objects.requireNonNull(connection);
        final BundleResult result = new BundleResult();
        // IdLookupTask mode 1 serves the user id, and mode 0 serves the advertising id.
        connection.enqueue(new IdLookupTask(connection, result, 1));
        return result.awaitString(500L);
    }

    @Override
    public final void putEvent(final String origin, final String name, final Bundle params) {
        final AnalyticsConnection connection = this.connection;
        Objects.requireNonNull(connection);
        connection.enqueue(new PutEventTask(connection, origin, name, params));
    }

    @Override
    public final int getLimit(final String origin) {
        final AnalyticsConnection connection = this.connection;
        Objects.requireNonNull(connection);
        final BundleResult result = new BundleResult();
        connection.enqueue(new LimitTask(connection, origin, result));
        // Waits up to 10000, the longest timeout in this class; a null answer yields 25.
        final Integer limit = BundleResult.unwrap(result.awaitBundle(10000L), Integer.class);
        return (limit == null) ? 25 : limit;
    }

    @Override
    public final String getAdvertisingId() {
        final AnalyticsConnection connection = this.connection;
        Objects.requireNonNull(connection);
        final BundleResult result = new BundleResult();
        connection.enqueue(new IdLookupTask(connection, result, 0));
        return result.awaitString(500L);
    }

    @Override
    public final void recordEvent(final String origin, final String name, final Bundle params) {
        final AnalyticsConnection connection = this.connection;
        Objects.requireNonNull(connection);
        connection.enqueue(new RecordEventTask(connection, origin, name, params));
    }

    @Override
    public final Map<String, Object> getProperties(final String origin, final String name, final boolean includeInternal) {
        final AnalyticsConnection connection = this.connection;
        Objects.requireNonNull(connection);
        final BundleResult result = new BundleResult();
        connection.enqueue(new PropertiesTask(connection, origin, name, includeInternal, result));
        final Bundle properties = result.awaitBundle(5000L);
        if (properties != null && properties.size() != 0) {
            // Sized to the bundle's entry count; the raw type lets values of mixed types be
            // stored.
            final HashMap hashMap = new HashMap<>(properties.size());
            final Set<String> keySet = properties.keySet();
            for (final String key : keySet) {
                final Object value = properties.get(key);
                // Only Double, Long and String values are copied, and others such as Integer or
                // nested Bundle are dropped. The map can therefore end up smaller than the bundle,
                // or even empty.
                if (value instanceof Double || value instanceof Long || value instanceof String) {
                    hashMap.put(key, value);
                }
            }
            return hashMap;
        }
        // A null or empty bundle yields the immutable empty map, so callers must not add to it.
        return Collections.emptyMap();
    }

    @Override
    public final List<Bundle> getMessages(final String origin, final String name) {
        final AnalyticsConnection connection = this.connection;
        Objects.requireNonNull(connection);
        final BundleResult result = new BundleResult();
        connection.enqueue(new MessagesTask(connection, origin, name, result));
        // Unchecked cast: the list's elements are never checked to be Bundles.
        final List<Bundle> objectList = (List<Bundle>) BundleResult.unwrap(result.awaitBundle(5000L), List.class);
        if (objectList == null) {
            // When no list arrives, the immutable empty list is returned instead of null.
            return Collections.emptyList();
        }
        return objectList;
    }

    public BundleServiceClient(final AnalyticsConnection connection) {
        this.connection=connection;
    }
}
