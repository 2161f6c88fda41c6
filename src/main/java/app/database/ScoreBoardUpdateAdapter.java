/*
 * Overwrites an existing scoreBoard row in full, located by id; it serves both the batch update
 * and the single-row update that reports its count.
 */
package app.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ScoreBoardUpdateAdapter extends EntityDeletionOrUpdateAdapter {
  public ScoreBoardUpdateAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // Placeholders 1 to 7 set new values and 8 is the WHERE key; OR ABORT throws on a constraint
    // failure and undoes this statement.
    return "UPDATE OR ABORT `scoreBoard` SET `id` = ?,`levelId` = ?,`topicId` = ?,`runs` = ?,`wickets` = ?,`noOfAttempts` = ?,`synced` = ? WHERE `id` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object entity) {
    final ScoreBoard value = (ScoreBoard) entity;
    if (value.id == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, value.id);
    }
    statement.bindLong(2, value.levelId);
    statement.bindLong(3, value.topicId);
    statement.bindLong(4, value.runs);
    statement.bindLong(5, value.wickets);
    statement.bindLong(6, value.noOfAttempts);
    // true is stored as 1 and false as 0, the same encoding the insert adapter uses and the reads
    // decode.
    final int _tmp = value.synced ? 1 : 0;
    statement.bindLong(7, _tmp);
    // id fills both the new value and the match key, so a row never changes key here; a null id
    // matches nothing and updates zero rows.
    if (value.id == null) {
      statement.bindNull(8);
    } else {
      statement.bindLong(8, value.id);
    }
  }
}
