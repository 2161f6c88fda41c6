/*
 * Overwrites an existing choice row in full, finding it by id.
 */
package app.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChoiceUpdateAdapter extends EntityDeletionOrUpdateAdapter {
  public ChoiceUpdateAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // Placeholders 1 to 4 carry the new values and 5 is the WHERE key; OR ABORT makes a constraint
    // failure throw and undo this statement's changes.
    return "UPDATE OR ABORT `choice` SET `id` = ?,`serverId` = ?,`content` = ?,`questionId` = ? WHERE `id` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object entity) {
    final Choice value = (Choice) entity;
    if (value.id == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, value.id);
    }
    statement.bindLong(2, value.serverId);
    if (value.content == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, value.content);
    }
    statement.bindLong(4, value.questionId);
    // id is bound twice, as the new value and as the match key, so the row keeps its key; a null
    // id matches no row and updates nothing.
    if (value.id == null) {
      statement.bindNull(5);
    } else {
      statement.bindLong(5, value.id);
    }
  }
}
