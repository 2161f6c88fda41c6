package app.database;

import i1.h_2;
import i1.q_2;
import m1.f_2;

/**
 * Binds only the id; entities with a null id bind NULL, which matches no row.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ScoreBoardDeletionAdapter extends h_2 {
  public ScoreBoardDeletionAdapter(q_2 database) {
    super(database, 0);
  }

  @Override
  public final String c() {
    return "DELETE FROM `scoreBoard` WHERE `id` = ?";
  }

  @Override
  public final void e(f_2 statement, Object entity) {
    final ScoreBoard value = (ScoreBoard) entity;
    if (value.id == null) {
      statement.O(1);
    } else {
      statement.w(1, value.id);
    }
  }
}
