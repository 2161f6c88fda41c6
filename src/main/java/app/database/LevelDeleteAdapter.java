/*
 * Binds a TLevel's id to the one placeholder of a delete-by-id statement that Room runs per level.
 */
package app.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * SQL Query:
 *  DELETE FROM `level` WHERE `id` = ?
 */
public final class LevelDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public LevelDeleteAdapter(final RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `level` WHERE `id` = ?";
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object item) {
        final TLevel entity = (TLevel) item;
        // A null id binds NULL, which no row's id equals in SQL, so nothing is deleted.
        if (entity.id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, entity.id);
        }
    }
}
