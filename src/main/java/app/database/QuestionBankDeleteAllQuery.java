/*
 * Supplies the reusable statement that removes every row of questionBank with one unfiltered
 * DELETE.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class QuestionBankDeleteAllQuery extends SharedSQLiteStatement {
    public QuestionBankDeleteAllQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM questionBank";
    }
}
