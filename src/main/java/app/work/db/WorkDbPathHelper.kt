package app.work.db

object WorkDbPathHelper {

    /**
     * Log tag passed through w1.i_2.g.
     */
    @JvmField
    val TAG: String = w1.i_2.g("WrkDbPathHelper")

    /**
     * Side files kept next to a database file under these suffixes.
     */
    @JvmField
    val SUFFIXES = arrayOf("-journal", "-shm", "-wal")
}
