package app.database;

import i1.h_2;
import i1.q_2;
import m1.f_2;

/**
 * Binds ScoreBoard fields to the insert SQL; bind indexes are 1-based and follow the column list
 * order.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ScoreBoardInsertAdapter extends h_2 {
  public ScoreBoardInsertAdapter(q_2 database) {
    super(database, 1);
  }

  @Override
  public final String c() {
    // OR REPLACE means an existing row with the same id is overwritten instead of failing.
    return "INSERT OR REPLACE INTO `scoreBoard` (`id`,`levelId`,`topicId`,`runs`,`wickets`,`noOfAttempts`,`synced`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final void e(f_2 statement, Object entity) {
    final ScoreBoard value = (ScoreBoard) entity;
    // A null id is bound as NULL so SQLite picks a new row id.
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
  }
}
