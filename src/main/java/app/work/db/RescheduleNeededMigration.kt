package app.work.db

import android.content.Context

class RescheduleNeededMigration(
    val context: Context,
    startVersion: Int,
    endVersion: Int,
) : j1.a_2(startVersion, endVersion) {

    /**
     * From version 10 the flag goes into the database; earlier schemas keep it in shared
     * preferences under the same key.
     */
    override fun a(db: m1.b_2) {
        // b is the migration's end version
        if (b >= 10) {
            (db as n1.c_2).a(arrayOf(RESCHEDULE_NEEDED, 1))
        } else {
            val prefs = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            prefs.edit().putBoolean(RESCHEDULE_NEEDED, true).apply()
        }
    }

    private companion object {
        private const val PREFERENCES = "androidx.work.util.preferences"
        private const val RESCHEDULE_NEEDED = "reschedule_needed"
    }
}
