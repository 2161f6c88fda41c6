/*
 * Maps a TQuestion onto the eight positional parameters of an INSERT OR REPLACE into question, so
 * a row that clashes on a key is replaced instead of failing.
 */
package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class QuestionInsertAdapter extends EntityInsertionAdapter {
    public QuestionInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // Placeholders 1 to 8 follow the column order listed here; `bind` must bind the values in the
        // same order.
        return "INSERT OR REPLACE INTO `question` (`id`,`serverId`,`content`,`questionBankId`,`answerId`,`choiceIds`,`dateCreated`,`lastUpdated`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object o) {
        // The cast makes any argument that is not a TQuestion fail with ClassCastException.
        TQuestion entity = (TQuestion) o;
        // Each nullable field binds SQL NULL when null and its value otherwise.
        if (entity.id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, entity.id);
        }
        // serverId has no null branch and is always bound with bindLong.
        statement.bindLong(2, entity.serverId);
        if (entity.content == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.content);
        }
        // questionBankId and answerId are also bound without a null check, at positions 4 and 5,
        // matching the column list.
        statement.bindLong(4, entity.questionBankId);
        statement.bindLong(5, entity.answerId);
        if (entity.choiceIds == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.choiceIds);
        }
        if (entity.dateCreated == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.dateCreated);
        }
        if (entity.lastUpdated == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, entity.lastUpdated);
        }
    }
}
