package app.database;

import i1.h_2;
import i1.q_2;
import m1.f_2;

/**
 * Binds all columns plus the id again for the WHERE clause, eight slots in total.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ScoreBoardUpdateAdapter extends h_2 {
  public ScoreBoardUpdateAdapter(q_2 database) {
    super(database, 0);
  }

  @Override
  public final String c() {
    // OR ABORT makes a constraint violation fail the statement rather than replace or ignore.
    return "UPDATE OR ABORT `scoreBoard` SET `id` = ?,`levelId` = ?,`topicId` = ?,`runs` = ?,`wickets` = ?,`noOfAttempts` = ?,`synced` = ? WHERE `id` = ?";
  }

  @Override
  public final void e(f_2 statement, Object entity) {
    final ScoreBoard value = (ScoreBoard) entity;
    if (value.id == null) {
      statement.O(1);
    } else {
      statement.w(1, value.id);
    }
    statement.w(2, value.levelId);
    statement.w(3, value.topicId);
    statement.w(4, value.runs);
    statement.w(5, value.wickets);
    statement.w(6, value.noOfAttempts);
    final int _tmp = value.synced ? 1 : 0;
    statement.w(7, _tmp);
    // Slot 8 is the WHERE id; a null id there matches no row, so the update changes nothing.
    if (value.id == null) {
      statement.O(8);
    } else {
      statement.w(8, value.id);
    }
  }
}
