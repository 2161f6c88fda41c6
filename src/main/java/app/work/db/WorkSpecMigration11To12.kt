/*
 * Adds the out_of_quota_policy column to workspec; NOT NULL needs the default, so every existing
 * row gets 0.
 */
package app.work.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object WorkSpecMigration11To12 : Migration(11, 12) {

    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            "ALTER TABLE workspec ADD COLUMN `out_of_quota_policy`" +
                " INTEGER NOT NULL DEFAULT 0"
        )
    }
}
