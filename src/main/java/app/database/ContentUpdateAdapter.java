/*
 * Overwrites an existing content row in full, located by id.
 */
package app.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContentUpdateAdapter extends EntityDeletionOrUpdateAdapter {
  public ContentUpdateAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // Placeholders 1 to 5 set the new values and 6 is the WHERE key; OR ABORT throws on a
    // constraint failure and undoes this statement.
    return "UPDATE OR ABORT `content` SET `id` = ?,`levelId` = ?,`topicId` = ?,`languageId` = ?,`path` = ? WHERE `id` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object entity) {
    final Content value = (Content) entity;
    if (value.id == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, value.id);
    }
    statement.bindLong(2, value.levelId);
    statement.bindLong(3, value.topicId);
    statement.bindLong(4, value.languageId);
    if (value.path == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, value.path);
    }
    // id fills both the new value and the match key, so the key never changes here; a null id
    // matches no row and updates nothing.
    if (value.id == null) {
      statement.bindNull(6);
    } else {
      statement.bindLong(6, value.id);
    }
  }
}
