package bundle;

import java.util.Locale;

/** What LocaleListCompat asks of the locale list it wraps. */
public interface LocaleListInterface {
    Object unwrap();

    Locale get(int i);

    boolean isEmpty();

    int size();

    String getLanguageTags();
}
