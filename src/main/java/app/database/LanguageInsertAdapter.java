package app.database;

import i1.h_2;
import i1.q_2;
import m1.f_2;

/**
 * SQL Query:
 *  INSERT OR REPLACE INTO `language` (`id`,`serverId`,`name`,`shortName`,`dateCreated`,`lastUpdated`) VALUES (?,?,?,?,?,?)
 */
public final class LanguageInsertAdapter extends h_2 {
    public LanguageInsertAdapter(final q_2 db) {
        super(db, 1);
    }

    /**
     * With OR REPLACE, a row whose key conflicts with an existing one is deleted and rewritten,
     * not rejected.
     */
    @Override
    public final String c() {
        return "INSERT OR REPLACE INTO `language` (`id`,`serverId`,`name`,`shortName`,`dateCreated`,`lastUpdated`) VALUES (?,?,?,?,?,?)";
    }

    /**
     * Binds fields to placeholders 1–6 in the column order of the SQL above. A null field is bound
     * as SQL NULL.
     */
    @Override
    public final void e(final f_2 statement, final Object item) {
        final LanguageEntity entity = (LanguageEntity) item;
        if (entity.id == null) {
            // A null `id` binds NULL, which leaves SQLite to pick the key if `id` is an integer
            // primary key.
            statement.O(1);
        } else {
            statement.w(1, entity.id);
        }
        // `serverId` is a primitive and is always bound without a null check.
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
    }
}
