package app.database;

import i1.h_2;
import i1.q_2;
import m1.f_2;

/**
 * Binds Content fields to the insert SQL in column order, 1-based.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ContentInsertAdapter extends h_2 {
  public ContentInsertAdapter(q_2 database) {
    super(database, 1);
  }

  @Override
  public final String c() {
    // OR REPLACE overwrites any existing row with the same id.
    return "INSERT OR REPLACE INTO `content` (`id`,`levelId`,`topicId`,`languageId`,`path`) VALUES (?,?,?,?,?)";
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
    // A null path is bound as NULL instead of an empty string.
    if (value.path == null) {
      statement.O(5);
    } else {
      statement.u(5, value.path);
    }
  }
}
