/*
 * Binds a TTranslation's id to the single placeholder of a delete-by-id statement that Room runs
 * per translation.
 */
package app.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * SQL Query:
 *  DELETE FROM `translation` WHERE `id` = ?
 */
public final class TranslationDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public TranslationDeleteAdapter(final RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `translation` WHERE `id` = ?";
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object item) {
        final TTranslation entity = (TTranslation) item;
        // A null id binds NULL; `id = NULL` is never true in SQL, so that call deletes no row.
        if (entity.id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, entity.id);
        }
    }
}
