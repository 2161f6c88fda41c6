package app.database;

import i1.q_2;
import i1.u;

/**
 * SQL Query:
 *  DELETE FROM level
 */
public final class LevelDeleteAllQuery extends u {
    public LevelDeleteAllQuery(final q_2 db) {
        super(db);
    }

    /**
     * Has no WHERE clause, so the whole `level` table is emptied.
     */
    @Override
    public final String c() {
        final String _query = "DELETE FROM level";
        return _query;
    }
}
