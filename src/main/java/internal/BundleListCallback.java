package internal;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * Receives a list of bundles.
 */
public interface BundleListCallback {
    void onBundles(ArrayList<Bundle> bundles);
}
