package app.work.db

object WorkSpecMigration12To13 : j1.a_2(12, 13) {

    override fun a(db: m1.b_2) {
        db as n1.c_2
        // Rows with no network type are set to 0 before later reads.
        db.r(
            "UPDATE workspec SET required_network_type = " +
                "0 WHERE required_network_type IS NULL "
        )
        // A null trigger column becomes an empty blob, so every row holds a value.
        db.r(
            "UPDATE workspec SET content_uri_triggers = " +
                "x'' WHERE content_uri_triggers is NULL"
        )
    }
}
