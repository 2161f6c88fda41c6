/*
 * Wraps the platform LocaleList behind LocaleListInterface, so callers work with one type for
 * building locale lists from Locale arrays or comma-separated language tags and for reading them
 * back. Every list is created through Api24Impl, which needs the platform LocaleList class, and is
 * wrapped in a LocaleListPlatformWrapper. Size, item access, tags, equality and hashing all go to
 * that wrapper. LocaleHelper adds a matching rule that treats two locales as related when they
 * share a language and a script or country.
 */
package bundle;

import android.os.LocaleList;

import androidx.core.text.ICUCompat;

import java.util.Locale;

public final class LocaleListCompat {
    /**
     * Built from zero locales, and forLanguageTags returns this same instance for null or empty
     * input.
     */
    public static final LocaleListCompat EMPTY = forLocales();
    public final LocaleListInterface impl;

    public static final class Api24Impl {
        public static LocaleList newLocaleList(Locale... localeArr) {
            return new LocaleList(localeArr);
        }

        public static LocaleList getAdjustedDefault() {
            return LocaleList.getAdjustedDefault();
        }

        public static LocaleList getDefault() {
            return LocaleList.getDefault();
        }
    }

    public static final class LocaleHelper {
        /**
         * These two pseudo-locales never match another locale unless the two are equal.
         */
        public static final Locale[] PSEUDO_LOCALES = {new Locale("en", "XA"), new Locale("ar", "XB")};

        public static boolean isPseudoLocale(Locale locale) {
            for (Locale pseudoLocale : PSEUDO_LOCALES) {
                if (pseudoLocale.equals(locale)) {
                    return true;
                }
            }
            return false;
        }

        // Same language is required; then the scripts must agree, or without a script the countries
        public static boolean matchesLocale(Locale locale, Locale locale2) {
            if (locale.equals(locale2)) {
                return true;
            }
            if (!locale.getLanguage().equals(locale2.getLanguage())) {
                return false;
            }
            if (isPseudoLocale(locale) || isPseudoLocale(locale2)) {
                return false;
            }
            // The script is inferred when the tag has none. For example, en-US and en-GB both
            // resolve to Latn and match, while sr-Latn and sr-Cyrl differ and do not.
            String script = ICUCompat.maximizeAndGetScript(locale);
            if (script.isEmpty()) {
                String country = locale.getCountry();
                // A first locale without a country matches any country, but the reverse is not
                // true, so the check depends on argument order.
                if (country.isEmpty() || country.equals(locale2.getCountry())) {
                    return true;
                }
                return false;
            } else if (script.equals(ICUCompat.maximizeAndGetScript(locale2))) {
                return true;
            } else {
                return false;
            }
        }

        public static Locale forLanguageTag(String str) {
            return Locale.forLanguageTag(str);
        }
    }

    public LocaleListCompat(LocaleListInterface localeListInterface) {
        this.impl = localeListInterface;
    }

    public static LocaleListCompat forLocales(Locale... localeArr) {
        return wrap(Api24Impl.newLocaleList(localeArr));
    }

    public static LocaleListCompat wrap(LocaleList localeList) {
        return new LocaleListCompat(new LocaleListPlatformWrapper(localeList));
    }

    public Locale get(int i) {
        return this.impl.get(i);
    }

    public boolean isEmpty() {
        return this.impl.isEmpty();
    }

    public int size() {
        return this.impl.size();
    }

    @Override
    public boolean equals(Object obj) {
        // Two lists are equal only when their wrapped platform lists are equal, which includes the
        // order of the locales.
        if ((obj instanceof LocaleListCompat) && this.impl.equals(((LocaleListCompat) obj).impl)) {
            return true;
        }
        return false;
    }

    public String toLanguageTags() {
        return this.impl.getLanguageTags();
    }

    @Override
    public int hashCode() {
        return this.impl.hashCode();
    }

    @Override
    public String toString() {
        return this.impl.toString();
    }

    public static LocaleListCompat forLanguageTags(String str) {
        if (str == null || str.isEmpty()) {
            return EMPTY;
        }
        // The -1 limit keeps trailing empty entries, so "en-US,fr" gives two locales and "en,"
        // also gives two.
        String[] split = str.split(",", -1);
        int length = split.length;
        Locale[] localeArr = new Locale[length];
        for (int i = 0; i < length; i++) {
            localeArr[i] = LocaleHelper.forLanguageTag(split[i]);
        }
        return forLocales(localeArr);
    }
}
