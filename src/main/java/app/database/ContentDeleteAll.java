/*
 * Supplies the shared, argument-free statement that deletes every row of the content table for
 * deleteAll.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContentDeleteAll extends SharedSQLiteStatement {
  public ContentDeleteAll(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM content";
  }
}
