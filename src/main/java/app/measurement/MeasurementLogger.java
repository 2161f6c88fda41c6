/*
 * Writes measurement log lines under the tag FA, with one fixed-priority Channel for errors and
 * one for warnings.
 */
package app.measurement;

import android.util.Log;

/**
 * The measurement log, one channel a priority.
 */
public final class MeasurementLogger {
    public final Channel error = new Channel(Log.ERROR);
    public final Channel warn = new Channel(Log.WARN);

    public static final class Channel {
        private final int priority;

        Channel(final int priority) {
            this.priority = priority;
        }

        /** Logs the message followed by its arguments. */
        public final void log(final String message, final Object... args) {
            // Each argument is appended after the message with a comma and a space: log("failed",
            // 3, null) prints failed, 3, null.
            final StringBuilder line = new StringBuilder(message);
            for (final Object arg : args) {
                line.append(", ").append(arg);
            }
            Log.println(priority, "FA", line.toString());
        }
    }
}
