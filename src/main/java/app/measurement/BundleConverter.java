package app.measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class BundleConverter {
    /** A new list with a copy of each bundle; null gives an empty list. */
    public static ArrayList<Bundle> toBundles(final List<Bundle> bundles) {
        // The list is always new, so changes to it never reach the source list.
        final ArrayList<Bundle> copies = new ArrayList<>();
        if (bundles != null) {
            for (final Bundle bundle : bundles) {
                // The Bundle copy constructor copies the mappings, but values inside are shared,
                // not cloned.
                copies.add(new Bundle(bundle));
            }
        }
        return copies;
    }
}
