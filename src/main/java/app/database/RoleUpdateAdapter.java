package app.database;

import i1.h_2;
import i1.q_2;
import m1.f_2;

/**
 * Rewrites every column of the `role` row that matches `id`. The OR ABORT clause makes a
 * constraint conflict fail the statement.
 */
public final class RoleUpdateAdapter extends h_2 {
    public RoleUpdateAdapter(q_2 database) {
        super(database, 0);
    }

    @Override
    public String c() {
        // There are 5 placeholders: 1 to 4 are the new values, and 5 is the `id` in the WHERE
        // clause.
        return "UPDATE OR ABORT `role` SET `id` = ?,`serverId` = ?,`name` = ?,`authority` = ? WHERE `id` = ?";
    }

    @Override
    public void e(f_2 statement, Object o) {
        TRole entity = (TRole) o;
        if (entity.id == null) {
            statement.O(1);
        } else {
            statement.w(1, entity.id);
        }
        statement.w(2, entity.serverId);
        if (entity.name == null) {
            statement.O(3);
        } else {
            statement.u(3, entity.name);
        }
        if (entity.authority == null) {
            statement.O(4);
        } else {
            statement.u(4, entity.authority);
        }
        // Placeholder 5 repeats `id` to find the target row. A null `id` therefore updates
        // nothing.
        if (entity.id == null) {
            statement.O(5);
        } else {
            statement.w(5, entity.id);
        }
    }
}
