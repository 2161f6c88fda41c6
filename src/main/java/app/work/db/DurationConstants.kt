/*
 * One day in milliseconds, 86,400,000, exposed as a static field for Java callers.
 */
package app.work.db

import java.util.concurrent.TimeUnit

object DurationConstants {

    @JvmField
    val DAY_MILLIS: Long = TimeUnit.DAYS.toMillis(1)
}
