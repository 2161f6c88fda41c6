/*
 * Binds a LanguageEntity's id to the single placeholder of a delete-by-id statement, which Room
 * executes for each entity it is handed.
 */
package app.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * SQL Query:
 *  DELETE FROM `language` WHERE `id` = ?
 */
public final class LanguageDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public LanguageDeleteAdapter(final RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `language` WHERE `id` = ?";
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object item) {
        final LanguageEntity entity = (LanguageEntity) item;
        // A null id binds NULL; since `id = NULL` is never true in SQL, that entity deletes no
        // row.
        if (entity.id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, entity.id);
        }
    }
}
