package app.database;

/**
 * Delete adapter for {@link Topic}.
 */
public final class TopicDeleteAdapter extends i1.h_2 {
  /**
   * Deletes a single row, chosen by the entity's id.
   */
  public TopicDeleteAdapter(final i1.q_2 database) {
    super(database, 0);
  }

  @Override
  public final String c() {
    return "DELETE FROM `topic` WHERE `id` = ?";
  }

  @Override
  public final void e(final m1.f_2 statement, final Object item) {
    final Topic entity = (Topic) item;
    // A null id binds NULL, which matches no row, so nothing is deleted.
    if (entity.id == null) {
      statement.O(1);
    } else {
      statement.w(1, entity.id);
    }
  }
}
