/*
 * Writes content rows with INSERT OR REPLACE, binding the five fields in column-list order.
 */
package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContentInsertAdapter extends EntityInsertionAdapter {
  public ContentInsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // OR REPLACE means a row that clashes on a unique key, such as an existing id, is removed and
    // the new row written in its place.
    return "INSERT OR REPLACE INTO `content` (`id`,`levelId`,`topicId`,`languageId`,`path`) VALUES (?,?,?,?,?)";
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
    // A null path is stored as SQL NULL; the three id fields are always bound as integers.
    if (value.path == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, value.path);
    }
  }
}
