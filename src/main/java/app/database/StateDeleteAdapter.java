/*
 * Binds a state's id into a reusable delete-by-key statement, one execution per item handled.
 */
package app.database;

/**
 * Delete adapter for {@link State}.
 */
public final class StateDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
  public StateDeleteAdapter(final androidx.room.RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `state` WHERE `id` = ?";
  }

  @Override
  public final void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object item) {
    final State entity = (State) item;
    // A null id binds SQL NULL; since id = NULL is never true, no row is removed.
    if (entity.id == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, entity.id);
    }
  }
}
