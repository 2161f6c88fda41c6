package app.database;

/**
 * Insert adapter for {@link State}.
 */
public final class StateInsertAdapter extends i1.h_2 {
  /**
   * The insert SQL uses OR REPLACE, so a row whose id already exists is overwritten instead of
   * causing a conflict.
   */
  public StateInsertAdapter(final i1.q_2 database) {
    super(database, 1);
  }

  @Override
  public final String c() {
    return "INSERT OR REPLACE INTO `state` (`id`,`serverId`,`stateName`,`stateNameHindi`) VALUES (?,?,?,?)";
  }

  @Override
  public final void e(final m1.f_2 statement, final Object item) {
    final State entity = (State) item;
    // A null id binds NULL, which lets SQLite pick the id for a new row.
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
  }
}
