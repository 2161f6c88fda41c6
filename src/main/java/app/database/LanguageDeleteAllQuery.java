package app.database;

import i1.q_2;
import i1.u;

/**
 * SQL Query:
 *  DELETE FROM language
 */
public final class LanguageDeleteAllQuery extends u {
    public LanguageDeleteAllQuery(final q_2 db) {
        super(db);
    }

    /**
     * Has no WHERE clause, so it empties the whole `language` table.
     */
    @Override
    public final String c() {
        return "DELETE FROM language";
    }
}
