/*
 * Maps a TQuestionBank onto an UPDATE OR ABORT statement that rewrites all six columns of the row
 * whose current id equals the entity's id.
 */
package app.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class QuestionBankUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public QuestionBankUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // Placeholders 1 to 6 are the SET values in column order, and placeholder 7 is the WHERE
        // key, so bind must fill id twice. OR ABORT fails only this statement on a constraint
        // violation.
        return "UPDATE OR ABORT `questionBank` SET `id` = ?,`serverId` = ?,`languageId` = ?,`questionIds` = ?,`dateCreated` = ?,`lastUpdated` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object o) {
        // The cast makes any argument that is not a TQuestionBank fail with ClassCastException.
        TQuestionBank entity = (TQuestionBank) o;
        if (entity.id == null) {
            statement.bindNull(1);
        } else {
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
        // Position 7 repeats id as the lookup key. A null id binds NULL, which matches no row, so
        // the update changes nothing.
        if (entity.id == null) {
            statement.bindNull(7);
        } else {
            statement.bindLong(7, entity.id);
        }
    }
}
