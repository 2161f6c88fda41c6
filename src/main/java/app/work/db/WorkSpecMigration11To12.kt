package app.work.db

object WorkSpecMigration11To12 : j1.a_2(11, 12) {

    /**
     * Existing rows take the default 0 for the new column.
     */
    override fun a(db: m1.b_2) {
        db as n1.c_2
        db.r(
            "ALTER TABLE workspec ADD COLUMN `out_of_quota_policy`" +
                " INTEGER NOT NULL DEFAULT 0"
        )
    }
}
