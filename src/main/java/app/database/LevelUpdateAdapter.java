package app.database;

import i1.h_2;
import i1.q_2;
import m1.f_2;

/**
 * SQL Query:
 *  UPDATE OR ABORT `level` SET `id` = ?,`serverId` = ?,`languageId` = ?,`topicIds` = ?,`icon` = ?,`dateCreated` = ?,`lastUpdated` = ? WHERE `id` = ?
 */
public final class LevelUpdateAdapter extends h_2 {
    public LevelUpdateAdapter(final q_2 db) {
        super(db, 0);
    }

    /**
     * OR ABORT makes a constraint conflict fail the statement rather than replace data.
     */
    @Override
    public final String c() {
        final String _query = "UPDATE OR ABORT `level` SET `id` = ?,`serverId` = ?,`languageId` = ?,`topicIds` = ?,`icon` = ?,`dateCreated` = ?,`lastUpdated` = ? WHERE `id` = ?";
        return _query;
    }

    /**
     * Slots 1–7 fill the SET list in column order, and slot 8 fills the WHERE clause.
     */
    @Override
    public final void e(final f_2 statement, final Object item) {
        final TLevel entity = (TLevel) item;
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
        if (entity.topicIds == null) {
            statement.O(4);
        } else {
            statement.u(4, entity.topicIds);
        }
        // The blob goes into slot 5, the `icon` column of the SET list.
        if (entity.payload == null) {
            statement.O(5);
        } else {
            statement.M(5, entity.payload);
        }
        if (entity.dateCreated == null) {
            statement.O(6);
        } else {
            statement.u(6, entity.dateCreated);
        }
        if (entity.lastUpdated == null) {
            statement.O(7);
        } else {
            statement.u(7, entity.lastUpdated);
        }
        // `id` is bound again for the WHERE clause. A null `id` matches no row, so the update does
        // nothing.
        if (entity.id == null) {
            statement.O(8);
        } else {
            statement.w(8, entity.id);
        }
    }
}
