package app.database;

/**
 * Update adapter for {@link District}.
 */
public final class DistrictUpdateAdapter extends i1.h_2 {
  /**
   * OR ABORT makes a constraint conflict stop the statement, and the transaction around it rolls
   * back.
   */
  public DistrictUpdateAdapter(final i1.q_2 database) {
    super(database, 0);
  }

  @Override
  public final String c() {
    return "UPDATE OR ABORT `district` SET `id` = ?,`serverId` = ?,`stateId` = ?,`districtName` = ?,`districtNameHindi` = ? WHERE `id` = ?";
  }

  @Override
  public final void e(final m1.f_2 statement, final Object item) {
    final District entity = (District) item;
    // Parameters 1 to 5 are the new values. Parameter 6 repeats the id for the WHERE clause.
    if (entity.id == null) {
      statement.O(1);
    } else {
      statement.w(1, entity.id);
    }
    statement.w(2, entity.serverId);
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
    // This is the same id as parameter 1, so the id never changes; a null id updates nothing.
    if (entity.id == null) {
      statement.O(6);
    } else {
      statement.w(6, entity.id);
    }
  }
}
