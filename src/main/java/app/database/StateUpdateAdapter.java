package app.database;

/**
 * Update adapter for {@link State}.
 */
public final class StateUpdateAdapter extends i1.h_2 {
  /**
   * OR ABORT stops the statement on a constraint conflict, and the transaction around it rolls
   * back.
   */
  public StateUpdateAdapter(final i1.q_2 database) {
    super(database, 0);
  }

  @Override
  public final String c() {
    return "UPDATE OR ABORT `state` SET `id` = ?,`serverId` = ?,`stateName` = ?,`stateNameHindi` = ? WHERE `id` = ?";
  }

  @Override
  public final void e(final m1.f_2 statement, final Object item) {
    final State entity = (State) item;
    // Parameters 1 to 4 are the new values. Parameter 5 is the id again, used in the WHERE clause.
    if (entity.id == null) {
      statement.O(1);
    } else {
      statement.w(1, entity.id);
    }
    statement.w(2, entity.serverId);
    if (entity.stateName == null) {
      statement.O(3);
    } else {
      statement.u(3, entity.stateName);
    }
    if (entity.stateNameHindi == null) {
      statement.O(4);
    } else {
      statement.u(4, entity.stateNameHindi);
    }
    // This binds the same id as parameter 1, so the id itself never changes; a null id matches no
    // row.
    if (entity.id == null) {
      statement.O(5);
    } else {
      statement.w(5, entity.id);
    }
  }
}
