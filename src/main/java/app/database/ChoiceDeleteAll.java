/*
 * Supplies the reusable statement that empties the choice table; it has no bind arguments, so one
 * compiled instance serves every deleteAll call.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChoiceDeleteAll extends SharedSQLiteStatement {
  public ChoiceDeleteAll(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM choice";
  }
}
