package app.database;

import i1.h_2;
import i1.q_2;
import m1.f_2;

/**
 * Binds the four columns and then the id again for the WHERE clause, five slots.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChoiceUpdateAdapter extends h_2 {
  public ChoiceUpdateAdapter(q_2 database) {
    super(database, 0);
  }

  @Override
  public final String c() {
    // OR ABORT fails the statement on a constraint violation.
    return "UPDATE OR ABORT `choice` SET `id` = ?,`serverId` = ?,`content` = ?,`questionId` = ? WHERE `id` = ?";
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
    if (value.content == null) {
      statement.O(3);
    } else {
      statement.u(3, value.content);
    }
    statement.w(4, value.questionId);
    // Slot 5 is the WHERE id; a null id matches no row.
    if (value.id == null) {
      statement.O(5);
    } else {
      statement.w(5, value.id);
    }
  }
}
