/*
 * Adapts an android.os.LocaleList to LocaleListInterface by passing each call to the wrapped list.
 */
package bundle;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListPlatformWrapper implements LocaleListInterface {
    public final LocaleList list;

    public LocaleListPlatformWrapper(Object obj) {
        // The argument must be a LocaleList, or the cast throws.
        this.list = (LocaleList) obj;
    }

    @Override
    public Object unwrap() {
        return this.list;
    }

    @Override
    public Locale get(int i) {
        return this.list.get(i);
    }

    @Override
    public boolean isEmpty() {
        return this.list.isEmpty();
    }

    @Override
    public int size() {
        return this.list.size();
    }

    @Override
    public String getLanguageTags() {
        return this.list.toLanguageTags();
    }

    @Override
    public boolean equals(Object obj) {
        // LocaleListCompat calls this only with another wrapper, and the two unwrapped platform
        // lists are compared.
        return this.list.equals(((LocaleListInterface) obj).unwrap());
    }

    @Override
    public int hashCode() {
        return this.list.hashCode();
    }

    @Override
    public String toString() {
        return this.list.toString();
    }
}
