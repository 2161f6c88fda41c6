package app.database;

import i1.h_2;
import i1.q_2;
import m1.f_2;

/**
 * Binds Choice fields to the insert SQL in column order, 1-based.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChoiceInsertAdapter extends h_2 {
  public ChoiceInsertAdapter(q_2 database) {
    super(database, 1);
  }

  @Override
  public final String c() {
    // OR REPLACE overwrites any row sharing the same id.
    return "INSERT OR REPLACE INTO `choice` (`id`,`serverId`,`content`,`questionId`) VALUES (?,?,?,?)";
  }

  @Override
  public final void e(f_2 statement, Object entity) {
    final Choice value = (Choice) entity;
    if (value.id == null) {
      statement.O(1);
    } else {
      statement.w(1, value.id);
    }
    statement.w(2, value.serverId);
    // A null content is bound as NULL, keeping the column empty rather than failing.
    if (value.content == null) {
      statement.O(3);
    } else {
      statement.u(3, value.content);
    }
    statement.w(4, value.questionId);
  }
}
