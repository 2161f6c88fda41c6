package app.database;

/**
 * Insert adapter for {@link District}.
 */
public final class DistrictInsertAdapter extends i1.h_2 {
  /**
   * OR REPLACE overwrites an existing row that has the same id.
   */
  public DistrictInsertAdapter(final i1.q_2 database) {
    super(database, 1);
  }

  @Override
  public final String c() {
    return "INSERT OR REPLACE INTO `district` (`id`,`serverId`,`stateId`,`districtName`,`districtNameHindi`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final void e(final m1.f_2 statement, final Object item) {
    final District entity = (District) item;
    // A null id binds NULL, so SQLite assigns the id for a new row.
    if (entity.id == null) {
      statement.O(1);
    } else {
      statement.w(1, entity.id);
    }
    statement.w(2, entity.serverId);
    // stateId is bound as a plain int. Nothing in this statement checks that a matching state row
    // exists.
    statement.w(3, entity.stateId);
    if (entity.districtName == null) {
      statement.O(4);
    } else {
      statement.u(4, entity.districtName);
    }
    if (entity.districtNameHindi == null) {
      statement.O(5);
    } else {
      statement.u(5, entity.districtNameHindi);
    }
  }
}
