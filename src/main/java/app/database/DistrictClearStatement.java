package app.database;

/**
 * Clear statement for {@link District}.
 */
public final class DistrictClearStatement extends i1.u {
  /**
   * Removes every row in the district table.
   */
  public DistrictClearStatement(final i1.q_2 database) {
    super(database);
  }

  @Override
  public final String c() {
    return "DELETE FROM district";
  }
}
