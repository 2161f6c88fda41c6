/*
 * Maps each State onto an INSERT OR REPLACE row, with its four fields bound to placeholders 1 to 4
 * in column order.
 */
package app.database;

/**
 * Insert adapter for {@link State}.
 */
public final class StateInsertAdapter extends androidx.room.EntityInsertionAdapter {
  public StateInsertAdapter(final androidx.room.RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // OR REPLACE drops an existing row that clashes on a unique key before the insert, so a known
    // id is overwritten.
    return "INSERT OR REPLACE INTO `state` (`id`,`serverId`,`stateName`,`stateNameHindi`) VALUES (?,?,?,?)";
  }

  @Override
  public final void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object item) {
    final State entity = (State) item;
    // Nullable id and name fields bind SQL NULL when absent. serverId is an int bound as a long.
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
  }
}
