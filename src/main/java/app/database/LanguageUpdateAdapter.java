package app.database;

import i1.h_2;
import i1.q_2;
import m1.f_2;

/**
 * SQL Query:
 *  UPDATE OR ABORT `language` SET `id` = ?,`serverId` = ?,`name` = ?,`shortName` = ?,`dateCreated` = ?,`lastUpdated` = ? WHERE `id` = ?
 */
public final class LanguageUpdateAdapter extends h_2 {
    public LanguageUpdateAdapter(final q_2 db) {
        super(db, 0);
    }

    /**
     * OR ABORT makes a constraint violation fail the statement instead of replacing rows.
     */
    @Override
    public final String c() {
        return "UPDATE OR ABORT `language` SET `id` = ?,`serverId` = ?,`name` = ?,`shortName` = ?,`dateCreated` = ?,`lastUpdated` = ? WHERE `id` = ?";
    }

    /**
     * Binds 7 placeholders: slots 1–6 for the SET list, and slot 7 for the WHERE clause.
     */
    @Override
    public final void e(final f_2 statement, final Object item) {
        final LanguageEntity entity = (LanguageEntity) item;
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
        if (entity.shortName == null) {
            statement.O(4);
        } else {
            statement.u(4, entity.shortName);
        }
        if (entity.dateCreated == null) {
            statement.O(5);
        } else {
            statement.u(5, entity.dateCreated);
        }
        if (entity.lastUpdated == null) {
            statement.O(6);
        } else {
            statement.u(6, entity.lastUpdated);
        }
        // `id` is bound a second time for the WHERE clause. A null `id` matches no row, so nothing
        // is updated.
        if (entity.id == null) {
            statement.O(7);
        } else {
            statement.w(7, entity.id);
        }
    }
}
