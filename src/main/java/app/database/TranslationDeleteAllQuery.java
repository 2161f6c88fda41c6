/*
 * Supplies the SQL for a shared statement with no arguments that deletes every row of the
 * translation table.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * SQL Query:
 *  DELETE FROM translation
 */
public final class TranslationDeleteAllQuery extends SharedSQLiteStatement {
    public TranslationDeleteAllQuery(final RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM translation";
    }
}
