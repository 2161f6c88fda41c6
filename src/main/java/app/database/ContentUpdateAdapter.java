package app.database;

import i1.h_2;
import i1.q_2;
import m1.f_2;

/**
 * Binds all five columns and then the id again for the WHERE clause.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ContentUpdateAdapter extends h_2 {
  public ContentUpdateAdapter(q_2 database) {
    super(database, 0);
  }

  @Override
  public final String c() {
    // OR ABORT fails the statement if a constraint is violated.
    return "UPDATE OR ABORT `content` SET `id` = ?,`levelId` = ?,`topicId` = ?,`languageId` = ?,`path` = ? WHERE `id` = ?";
  }

  @Override
  public final void e(f_2 statement, Object entity) {
    final Content value = (Content) entity;
    if (value.id == null) {
      statement.O(1);
    } else {
      statement.w(1, value.id);
    }
    statement.w(2, value.levelId);
    statement.w(3, value.topicId);
    statement.w(4, value.languageId);
    if (value.path == null) {
      statement.O(5);
    } else {
      statement.u(5, value.path);
    }
    // Slot 6 is the WHERE id; with a null id no row is updated.
    if (value.id == null) {
      statement.O(6);
    } else {
      statement.w(6, value.id);
    }
  }
}
