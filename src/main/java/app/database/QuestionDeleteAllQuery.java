/*
 * Supplies the reusable statement that deletes every row in question with no WHERE clause.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class QuestionDeleteAllQuery extends SharedSQLiteStatement {
    public QuestionDeleteAllQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM question";
    }
}
