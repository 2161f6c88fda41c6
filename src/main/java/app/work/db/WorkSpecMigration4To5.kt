/*
 * Adds two workspec columns for content trigger delays, both INTEGER NOT NULL with default -1, so
 * every existing row reads -1 after the upgrade.
 */
package app.work.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object WorkSpecMigration4To5 : Migration(4, 5) {

    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            "ALTER TABLE workspec ADD COLUMN `trigger_content_update_delay`" +
                " INTEGER NOT NULL DEFAULT -1"
        )
        db.execSQL(
            "ALTER TABLE workspec ADD COLUMN `trigger_max_content_delay`" +
                " INTEGER NOT NULL DEFAULT -1"
        )
    }
}
