package app.work.db

object WorkSpecMigration4To5 : j1.a_2(4, 5) {

    override fun a(db: m1.b_2) {
        db as n1.c_2
        // Both delay columns default to -1 for rows already stored.
        db.r(
            "ALTER TABLE workspec ADD COLUMN `trigger_content_update_delay`" +
                " INTEGER NOT NULL DEFAULT -1"
        )
        db.r(
            "ALTER TABLE workspec ADD COLUMN `trigger_max_content_delay`" +
                " INTEGER NOT NULL DEFAULT -1"
        )
    }
}
