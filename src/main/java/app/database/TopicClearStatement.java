package app.database;

/**
 * Clear statement for {@link Topic}.
 */
public final class TopicClearStatement extends i1.u {
  /**
   * Removes every row in the topic table.
   */
  public TopicClearStatement(final i1.q_2 database) {
    super(database);
  }

  @Override
  public final String c() {
    return "DELETE FROM topic";
  }
}
