package app.database;

import i1.q_2;
import i1.u;

/**
 * Parameterless statement that empties the scoreBoard table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ScoreBoardDeleteAll extends u {
  public ScoreBoardDeleteAll(q_2 database) {
    super(database);
  }

  @Override
  public final String c() {
    // No WHERE clause, so every row is removed, synced or not.
    final String _query = "DELETE FROM scoreBoard";
    return _query;
  }
}
