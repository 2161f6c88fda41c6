/*
 * Binds a State into an update that rewrites all four columns of the row chosen by its id.
 */
package app.database;

/**
 * Update adapter for {@link State}.
 */
public final class StateUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
  public StateUpdateAdapter(final androidx.room.RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // OR ABORT throws on a constraint violation and undoes only this statement; the surrounding
    // transaction handles the rest.
    return "UPDATE OR ABORT `state` SET `id` = ?,`serverId` = ?,`stateName` = ?,`stateNameHindi` = ? WHERE `id` = ?";
  }

  @Override
  public final void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object item) {
    final State entity = (State) item;
    if (entity.id == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, entity.id);
    }
    statement.bindLong(2, entity.serverId);
    if (entity.stateName == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.stateName);
    }
    if (entity.stateNameHindi == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.stateNameHindi);
    }
    // Placeholder 5 is the WHERE id, taken from the same field as placeholder 1, so id 3 binds 3
    // twice and the key stays unchanged. A null id matches no row.
    if (entity.id == null) {
      statement.bindNull(5);
    } else {
      statement.bindLong(5, entity.id);
    }
  }
}
