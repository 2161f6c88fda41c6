package app.database;

import i1.q_2;
import i1.u;

/**
 * Parameterless statement that removes every row of content.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ContentDeleteAll extends u {
  public ContentDeleteAll(q_2 database) {
    super(database);
  }

  @Override
  public final String c() {
    // No WHERE clause, so the whole table is cleared.
    final String _query = "DELETE FROM content";
    return _query;
  }
}
