/*
 * Builds and binds the statement that deletes one question row, matched only by id.
 */
package app.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class QuestionDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public QuestionDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `question` WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object o) {
        TQuestion entity = (TQuestion) o;
        // A null id is bound as SQL NULL, and id = NULL is never true in SQL, so no row is
        // deleted.
        if (entity.id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, entity.id);
        }
    }
}
