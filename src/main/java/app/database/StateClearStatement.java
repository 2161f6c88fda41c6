/*
 * Supplies a shared, reusable statement that empties the state table in a single execution.
 */
package app.database;

/**
 * Clear statement for {@link State}.
 */
public final class StateClearStatement extends androidx.room.SharedSQLiteStatement {
  public StateClearStatement(final androidx.room.RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM state";
  }
}
