/*
 * Hands a list of bundles straight on to a BundleListCallback, unchanged.
 */
package app.measurement;

import android.os.Bundle;

import java.util.ArrayList;

import internal.BundleListCallback;

public final class Utilities {
    /** Answers the callback with the list. */
    public final void sendBundleList(final BundleListCallback callback, final ArrayList<Bundle> bundles) {
        callback.onBundles(bundles);
    }
}
