/*
 * Supplies the SQL for a reusable, argument-free statement that deletes every row of the level
 * table.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * SQL Query:
 *  DELETE FROM level
 */
public final class LevelDeleteAllQuery extends SharedSQLiteStatement {
    public LevelDeleteAllQuery(final RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM level";
    }
}
