package app.database;

/**
 * Clear statement for {@link State}.
 */
public final class StateClearStatement extends i1.u {
  /**
   * Removes every row in the state table in one statement.
   */
  public StateClearStatement(final i1.q_2 database) {
    super(database);
  }

  @Override
  public final String c() {
    return "DELETE FROM state";
  }
}
