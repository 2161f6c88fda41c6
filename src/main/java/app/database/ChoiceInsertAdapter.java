/*
 * Writes choice rows with INSERT OR REPLACE, binding the four fields in the order the columns are
 * listed.
 */
package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChoiceInsertAdapter extends EntityInsertionAdapter {
  public ChoiceInsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // OR REPLACE means a new row that clashes on a unique key, such as an existing id, removes the
    // old row and takes its place instead of failing.
    return "INSERT OR REPLACE INTO `choice` (`id`,`serverId`,`content`,`questionId`) VALUES (?,?,?,?)";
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
    // A null content is stored as SQL NULL; serverId and questionId are always bound as integers.
    if (value.content == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, value.content);
    }
    statement.bindLong(4, value.questionId);
  }
}
