/*
 * Binds a TTranslation's five fields, in column order, to an INSERT OR REPLACE statement that Room
 * reuses per translation.
 */
package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * SQL Query:
 *  INSERT OR REPLACE INTO `translation` (`id`,`serverId`,`languageId`,`originalText`,`translatedText`) VALUES (?,?,?,?,?)
 */
public final class TranslationInsertAdapter extends EntityInsertionAdapter {
    public TranslationInsertAdapter(final RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE makes SQLite delete a row that clashes on a unique or primary key before
        // inserting the new one.
        return "INSERT OR REPLACE INTO `translation` (`id`,`serverId`,`languageId`,`originalText`,`translatedText`) VALUES (?,?,?,?,?)";
    }

    /**
     * Placeholders: 1 id, 2 serverId, 3 languageId, 4 originalText, 5 translatedText. Only id and
     * the two texts have NULL branches.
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
    }
}
