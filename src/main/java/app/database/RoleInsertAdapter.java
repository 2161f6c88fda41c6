package app.database;

import i1.h_2;
import i1.q_2;
import m1.f_2;

/**
 * Writes rows into `role` with INSERT OR REPLACE, so a row whose key conflicts with an existing
 * row replaces it instead of failing.
 */
public final class RoleInsertAdapter extends h_2 {
    public RoleInsertAdapter(q_2 database) {
        super(database, 1);
    }

    @Override
    public String c() {
        // Placeholders 1 to 4 follow the column order listed here; `e` must bind the values in the
        // same order.
        return "INSERT OR REPLACE INTO `role` (`id`,`serverId`,`name`,`authority`) VALUES (?,?,?,?)";
    }

    @Override
    public void e(f_2 statement, Object o) {
        TRole entity = (TRole) o;
        // A null `id` is bound as SQL NULL, not as 0.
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
    }
}
