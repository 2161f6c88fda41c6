/*
 * Binds a TTranslation to an UPDATE that rewrites all five columns of the row whose id equals the
 * translation's id, once per translation.
 */
package app.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * SQL Query:
 *  UPDATE OR ABORT `translation` SET `id` = ?,`serverId` = ?,`languageId` = ?,`originalText` = ?,`translatedText` = ? WHERE `id` = ?
 */
public final class TranslationUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public TranslationUpdateAdapter(final RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes SQLite undo this statement and throw on a constraint violation, which
        // rolls back the whole updateAll batch.
        return "UPDATE OR ABORT `translation` SET `id` = ?,`serverId` = ?,`languageId` = ?,`originalText` = ?,`translatedText` = ? WHERE `id` = ?";
    }

    /**
     * Placeholders 1 to 5 set the columns in SET-list order, and placeholder 6 is the WHERE key.
     */
    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object item) {
        final TTranslation entity = (TTranslation) item;
        if (entity.id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, entity.id);
        }
        statement.bindLong(2, entity.serverId);
        statement.bindLong(3, entity.languageId);
        if (entity.originalText == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.originalText);
        }
        if (entity.translatedText == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.translatedText);
        }
        // The id is bound again for the WHERE clause. Id 9 gives SET id = 9 … WHERE id = 9, so the
        // row keeps its key; a null id matches nothing.
        if (entity.id == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, entity.id);
        }
    }
}
