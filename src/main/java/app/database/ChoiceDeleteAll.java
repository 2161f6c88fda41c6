package app.database;

import i1.q_2;
import i1.u;

/**
 * Parameterless statement that empties the choice table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChoiceDeleteAll extends u {
  public ChoiceDeleteAll(q_2 database) {
    super(database);
  }

  @Override
  public final String c() {
    // No WHERE clause, so every choice row is removed.
    final String _query = "DELETE FROM choice";
    return _query;
  }
}
