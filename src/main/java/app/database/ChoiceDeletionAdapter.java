package app.database;

import i1.h_2;
import i1.q_2;
import m1.f_2;

/**
 * Binds only the id; a null id binds NULL and removes no row.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChoiceDeletionAdapter extends h_2 {
  public ChoiceDeletionAdapter(q_2 database) {
    super(database, 0);
  }

  @Override
  public final String c() {
    return "DELETE FROM `choice` WHERE `id` = ?";
  }

  @Override
  public final void e(f_2 statement, Object entity) {
    final Choice value = (Choice) entity;
    if (value.id == null) {
      statement.O(1);
    } else {
      statement.w(1, value.id);
    }
  }
}
