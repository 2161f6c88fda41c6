/*
 * Maps a TQuestion onto an UPDATE OR ABORT statement that rewrites all eight columns of the row
 * whose current id equals the entity's id.
 */
package app.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class QuestionUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public QuestionUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // Placeholders 1 to 8 are the SET values in column order and placeholder 9 is the WHERE
        // key, so bind fills id twice. OR ABORT fails only this statement on a constraint
        // violation.
        return "UPDATE OR ABORT `question` SET `id` = ?,`serverId` = ?,`content` = ?,`questionBankId` = ?,`answerId` = ?,`choiceIds` = ?,`dateCreated` = ?,`lastUpdated` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object o) {
        // The cast makes any argument that is not a TQuestion fail with ClassCastException.
        TQuestion entity = (TQuestion) o;
        if (entity.id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, entity.id);
        }
        statement.bindLong(2, entity.serverId);
        if (entity.content == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.content);
        }
        // questionBankId and answerId are bound without a null check, like serverId at position 2.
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
        // Position 9 repeats id as the lookup key. A null id binds NULL, which matches no row, so
        // nothing is updated.
        if (entity.id == null) {
            statement.bindNull(9);
        } else {
            statement.bindLong(9, entity.id);
        }
    }
}
