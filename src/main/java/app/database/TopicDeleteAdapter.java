/*
 * Binds a topic's id into a reusable delete-by-key statement, run once per item handled.
 */
package app.database;

/**
 * Delete adapter for {@link Topic}.
 */
public final class TopicDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
  public TopicDeleteAdapter(final androidx.room.RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `topic` WHERE `id` = ?";
  }

  @Override
  public final void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object item) {
    final Topic entity = (Topic) item;
    // A null id binds SQL NULL, and since id = NULL is never true, no row is deleted.
    if (entity.id == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, entity.id);
    }
  }
}
