package app.database;

import i1.h_2;
import i1.q_2;
import m1.f_2;

/**
 * Binds only the id; a null id binds NULL and matches no row.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ContentDeletionAdapter extends h_2 {
  public ContentDeletionAdapter(q_2 database) {
    super(database, 0);
  }

  @Override
  public final String c() {
    return "DELETE FROM `content` WHERE `id` = ?";
  }

  @Override
  public final void e(f_2 statement, Object entity) {
    final Content value = (Content) entity;
    if (value.id == null) {
      statement.O(1);
    } else {
      statement.w(1, value.id);
    }
  }
}
