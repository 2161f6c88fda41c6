package app.database;

import i1.q_2;
import i1.u;

/**
 * SQL Query:
 *  DELETE FROM translation
 */
public final class TranslationDeleteAllQuery extends u {
    public TranslationDeleteAllQuery(final q_2 db) {
        super(db);
    }

    /**
     * Has no WHERE clause, so every row in `translation` is removed.
     */
    @Override
    public final String c() {
        final String _query = "DELETE FROM translation";
        return _query;
    }
}
