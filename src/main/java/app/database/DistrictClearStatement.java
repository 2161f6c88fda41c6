/*
 * Holds a shared, reusable statement that removes every row of the district table in one
 * execution.
 */
package app.database;

/**
 * Clear statement for {@link District}.
 */
public final class DistrictClearStatement extends androidx.room.SharedSQLiteStatement {
  public DistrictClearStatement(final androidx.room.RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM district";
  }
}
