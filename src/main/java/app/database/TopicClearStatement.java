/*
 * Provides a shared, reusable statement that deletes every topic row in one execution.
 */
package app.database;

/**
 * Clear statement for {@link Topic}.
 */
public final class TopicClearStatement extends androidx.room.SharedSQLiteStatement {
  public TopicClearStatement(final androidx.room.RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM topic";
  }
}
