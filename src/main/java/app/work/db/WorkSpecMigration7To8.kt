package app.work.db

object WorkSpecMigration7To8 : j1.a_2(7, 8) {

    override fun a(db: m1.b_2) {
        db as n1.c_2
        // IF NOT EXISTS lets this run without failing when the index is already there.
        db.r(
            """
    CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `workspec`(`period_start_time`)
    """
        )
    }
}
