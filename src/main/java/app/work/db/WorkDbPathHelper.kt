/*
 * Shares a WorkManager-prefixed log tag and the suffixes of the journal, shared-memory and
 * write-ahead files SQLite keeps beside a database.
 */
package app.work.db

import androidx.work.Logger

object WorkDbPathHelper {

    /**
     * Log tag with WorkManager's prefix.
     */
    @JvmField
    val TAG: String = Logger.tagWithPrefix("WrkDbPathHelper")

    @JvmField
    val SUFFIXES = arrayOf("-journal", "-shm", "-wal")
}
