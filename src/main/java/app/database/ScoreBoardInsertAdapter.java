/*
 * Writes scoreBoard rows with INSERT OR REPLACE, binding the seven fields in the order of the
 * column list.
 */
package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ScoreBoardInsertAdapter extends EntityInsertionAdapter {
  public ScoreBoardInsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // OR REPLACE: a clash on a unique key such as id removes the old row and writes the new one in
    // its place instead of failing.
    return "INSERT OR REPLACE INTO `scoreBoard` (`id`,`levelId`,`topicId`,`runs`,`wickets`,`noOfAttempts`,`synced`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object entity) {
    final ScoreBoard value = (ScoreBoard) entity;
    if (value.id == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, value.id);
    }
    // levelId through noOfAttempts are non-null ints, always bound as integers.
    statement.bindLong(2, value.levelId);
    statement.bindLong(3, value.topicId);
    statement.bindLong(4, value.runs);
    statement.bindLong(5, value.wickets);
    statement.bindLong(6, value.noOfAttempts);
    // SQLite has no boolean type, so synced is stored as 1 for true and 0 for false, matching the
    // `!= 0` read in the queries.
    final int _tmp = value.synced ? 1 : 0;
    statement.bindLong(7, _tmp);
  }
}
