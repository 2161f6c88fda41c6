package analytics;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A bundle answered once; readers wait for it up to a timeout. The value sits under the key "r".
 */
public final class BundleResult {
    private final CountDownLatch answered = new CountDownLatch(1);
    private volatile Bundle bundle;

    public final void send(final Bundle bundle) {
        // The bundle is written before the count drops, so a released reader sees it.
        this.bundle = bundle;
        answered.countDown();
    }

    /** The answer, or null when none came within the timeout in milliseconds. */
    public final Bundle awaitBundle(final long timeoutMillis) {
        try {
            answered.await(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // An interrupted wait keeps the interrupt flag set and returns the current bundle,
            // which may still be null.
            Thread.currentThread().interrupt();
        }
        return bundle;
    }

    public final String awaitString(final long timeoutMillis) {
        return unwrap(awaitBundle(timeoutMillis), String.class);
    }

    /** The bundle's value when it is of the given type, else null. */
    public static <T> T unwrap(final Bundle bundle, final Class<T> type) {
        if (bundle == null) {
            return null;
        }
        final Object value = bundle.get("r");
        // A missing key and a value of another type both give null.
        return type.isInstance(value) ? type.cast(value) : null;
    }
}
