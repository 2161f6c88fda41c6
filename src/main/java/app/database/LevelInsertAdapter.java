package app.database;

import i1.h_2;
import i1.q_2;
import m1.f_2;

/**
 * SQL Query:
 *  INSERT OR REPLACE INTO `level` (`id`,`serverId`,`languageId`,`topicIds`,`icon`,`dateCreated`,`lastUpdated`) VALUES (?,?,?,?,?,?,?)
 */
public final class LevelInsertAdapter extends h_2 {
    public LevelInsertAdapter(final q_2 db) {
        super(db, 1);
    }

    /**
     * With OR REPLACE, a row with a conflicting key replaces the stored one.
     */
    @Override
    public final String c() {
        final String _query = "INSERT OR REPLACE INTO `level` (`id`,`serverId`,`languageId`,`topicIds`,`icon`,`dateCreated`,`lastUpdated`) VALUES (?,?,?,?,?,?,?)";
        return _query;
    }

    /**
     * Binds placeholders 1–7 in the column order of the SQL. Absent nullable fields bind as NULL.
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
        // Slot 5 is the `icon` column and is bound as a blob.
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
    }
}
