package app.database;

import i1.h_2;
import i1.q_2;
import m1.f_2;

/**
 * SQL Query:
 *  DELETE FROM `language` WHERE `id` = ?
 */
public final class LanguageDeleteAdapter extends h_2 {
    public LanguageDeleteAdapter(final q_2 db) {
        super(db, 0);
    }

    /**
     * The delete matches on `id` alone.
     */
    @Override
    public final String c() {
        return "DELETE FROM `language` WHERE `id` = ?";
    }

    @Override
    public final void e(final f_2 statement, final Object item) {
        final LanguageEntity entity = (LanguageEntity) item;
        // A null `id` binds NULL. Since `id = NULL` is never true in SQL, such an entity deletes
        // nothing.
        if (entity.id == null) {
            statement.O(1);
        } else {
            statement.w(1, entity.id);
        }
    }
}
