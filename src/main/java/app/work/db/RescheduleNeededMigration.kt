/*
 * Room migration that records a reschedule_needed flag, writing it either to the database or to
 * SharedPreferences depending on the target version.
 */
package app.work.db

import android.content.Context
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class RescheduleNeededMigration(
    val context: Context,
    startVersion: Int,
    endVersion: Int,
) : Migration(startVersion, endVersion) {

    override fun migrate(db: SupportSQLiteDatabase) {
        // the migration's end version decides where the flag goes
        if (endVersion >= 10) {
            db.execSQL(INSERT_PREFERENCE, arrayOf(RESCHEDULE_NEEDED, 1))
        } else {
            val prefs = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            prefs.edit().putBoolean(RESCHEDULE_NEEDED, true).apply()
        }
    }

    private companion object {
        private const val PREFERENCES = "androidx.work.util.preferences"
        private const val RESCHEDULE_NEEDED = "reschedule_needed"
        private const val INSERT_PREFERENCE =
            "INSERT OR REPLACE INTO `Preference` (`key`, `long_value`) VALUES (@key, @long_value)"
    }
}
