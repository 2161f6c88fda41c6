/*
 * Supplies the shared statement with no bind arguments that clears the whole scoreBoard table for
 * deleteAll.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ScoreBoardDeleteAll extends SharedSQLiteStatement {
  public ScoreBoardDeleteAll(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM scoreBoard";
  }
}
