package app.database;

import i1.h_2;
import i1.q_2;
import m1.f_2;

/**
 * SQL Query:
 *  DELETE FROM `level` WHERE `id` = ?
 */
public final class LevelDeleteAdapter extends h_2 {
    public LevelDeleteAdapter(final q_2 db) {
        super(db, 0);
    }

    /**
     * The delete matches on `id` alone.
     */
    @Override
    public final String c() {
        final String _query = "DELETE FROM `level` WHERE `id` = ?";
        return _query;
    }

    @Override
    public final void e(final f_2 statement, final Object item) {
        final TLevel entity = (TLevel) item;
        // A null `id` binds NULL, which matches no row, so the delete has no effect.
        if (entity.id == null) {
            statement.O(1);
        } else {
            statement.w(1, entity.id);
        }
    }
}
