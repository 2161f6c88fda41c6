package app.database;

/**
 * Delete adapter for {@link State}.
 */
public final class StateDeleteAdapter extends i1.h_2 {
  /**
   * Deletes a single row, chosen by the entity's id.
   */
  public StateDeleteAdapter(final i1.q_2 database) {
    super(database, 0);
  }

  @Override
  public final String c() {
    return "DELETE FROM `state` WHERE `id` = ?";
  }

  @Override
  public final void e(final m1.f_2 statement, final Object item) {
    final State entity = (State) item;
    // A null id binds NULL, and id = NULL is never true, so nothing is deleted.
    if (entity.id == null) {
      statement.O(1);
    } else {
      statement.w(1, entity.id);
    }
  }
}
