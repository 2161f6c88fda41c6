package app.database;

import i1.h_2;
import i1.q_2;
import m1.f_2;

/**
 * SQL Query:
 *  DELETE FROM `translation` WHERE `id` = ?
 */
public final class TranslationDeleteAdapter extends h_2 {
    public TranslationDeleteAdapter(final q_2 db) {
        super(db, 0);
    }

    /**
     * The match is on `id` only.
     */
    @Override
    public final String c() {
        final String _query = "DELETE FROM `translation` WHERE `id` = ?";
        return _query;
    }

    @Override
    public final void e(final f_2 statement, final Object item) {
        final TTranslation entity = (TTranslation) item;
        // A null `id` binds NULL, and `id = NULL` never matches a row, so nothing is deleted.
        if (entity.id == null) {
            statement.O(1);
        } else {
            statement.w(1, entity.id);
        }
    }
}
