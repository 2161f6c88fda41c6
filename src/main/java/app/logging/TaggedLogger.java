package app.logging;

import android.util.Log;

import java.util.Locale;

import com.google.android.gms.common.internal.GmsLogger;

/** Wrapper class around {@link Log} allowing to choose which method to log to and easily define arguments in the context of tagged logging. */
public final class TaggedLogger {
    public final String prefix;
    public final String tag;
    public final int level;

    /**
     * @param tag the log tag
     * @param tags categories shown as a bracketed prefix of every message
     */
    public TaggedLogger(final String tag, final String ... tags) {
        this.prefix = (tags.length == 0) ? "" : stringJoin(",", tags);
        this.tag = tag;
        new GmsLogger(tag, null);
        // lowest priority that is loggable for this tag
        int priority;
        // Stops at the first loggable priority; if none is loggable the loop ends at ASSERT + 1,
        // which disables verbose and debug.
        for (priority = Log.VERBOSE; priority <= Log.ASSERT && !Log.isLoggable(this.tag, priority); priority++) {}
        this.level = priority;
    }

    public final void verbose(final String formatString, final Object ... values) {
        // Verbose output is written only when the tag's lowest loggable priority is VERBOSE.
        if (level <= Log.VERBOSE) {
            Log.v(tag, format(formatString, values));
        }
    }

    public final void debug(final String formatString, final Object ... values) {
        if (level <= Log.DEBUG) {
            Log.d(tag, format(formatString, values));
        }
    }


    /**
     * Errors skip the level check and are always sent to Log.e.
     */
    public final void error(final String formatString, final Object ... values) {
        Log.e(tag, format(formatString, values));
    }

    /**
     * Without values the format string is used unchanged, so a literal '%' in it never reaches
     * String.format.
     */
    public final String format(final String formatString, final Object ... values) {
        String message = formatString;
        if (values.length > 0) {
            // Locale.US keeps numbers in the message from changing with the device locale.
            message = String.format(Locale.US, formatString, values);
        }
        return prefix + message;
    }

    /** Joins the strings with the delimiter inside square brackets followed by a space; no strings give an empty string. */
    private String stringJoin(final String delimeter, final String ... strings) {
        final int cnt = strings.length;
        if (cnt == 0) {
            return "";
        }
        final StringBuilder builder = new StringBuilder();
        builder.append('[');
        for (int i = 0; i < cnt; i++) {
            final String str = strings[i];
            // After the opening bracket the length is still 1, so the delimiter goes only before
            // the second and later strings.
            if (builder.length() > 1) {
                builder.append(delimeter);
                builder.append(str);
            } else {
                builder.append(str);
            }
        }
        builder.append("] ");
        return builder.toString();
    }

    public final void errorWithThrowable(String format, Throwable e, Object... args) {
        Log.e(tag, format(format, args), e);
    }
}
