/*
 * Maps a TQuestionBank onto the six positional parameters of an INSERT OR REPLACE into
 * questionBank, where a row that clashes on a key is replaced instead of causing an error.
 */
package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class QuestionBankInsertAdapter extends EntityInsertionAdapter {
    public QuestionBankInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // Placeholders 1 to 6 follow the column order listed here; `bind` must bind the values in the
        // same order.
        return "INSERT OR REPLACE INTO `questionBank` (`id`,`serverId`,`languageId`,`questionIds`,`dateCreated`,`lastUpdated`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object o) {
        // The cast makes any argument that is not a TQuestionBank fail with ClassCastException.
        TQuestionBank entity = (TQuestionBank) o;
        // Each nullable field is bound as SQL NULL when null and by value otherwise. serverId has
        // no null branch and is always bound with bindLong at position 2.
        if (entity.id == null) {
            statement.bindNull(1);
        } else {
            // The id value is unboxed and widened to a long for bindLong.
            statement.bindLong(1, entity.id);
        }
        statement.bindLong(2, entity.serverId);
        if (entity.languageId == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.languageId);
        }
        if (entity.questionIds == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.questionIds);
        }
        if (entity.dateCreated == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.dateCreated);
        }
        if (entity.lastUpdated == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.lastUpdated);
        }
    }
}
