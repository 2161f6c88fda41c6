/*
 * Supplies the SQL for a shared, argument-free statement that deletes every row of the language
 * table.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * SQL Query:
 *  DELETE FROM language
 */
public final class LanguageDeleteAllQuery extends SharedSQLiteStatement {
    public LanguageDeleteAllQuery(final RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM language";
    }
}
