package app.database;

import i1.q_2;
import i1.u;

/**
 * Clears every row of `role` in one statement.
 */
public final class RoleDeleteAllQuery extends u {
    public RoleDeleteAllQuery(q_2 database) {
        super(database);
    }

    @Override
    public String c() {
        return "DELETE FROM role";
    }
}
