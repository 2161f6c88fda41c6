/*
 * Turns each District into one INSERT OR REPLACE row, binding its five fields to placeholders 1 to
 * 5 in column order.
 */
package app.database;

/**
 * Insert adapter for {@link District}.
 */
public final class DistrictInsertAdapter extends androidx.room.EntityInsertionAdapter {
  public DistrictInsertAdapter(final androidx.room.RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // OR REPLACE removes any existing row that conflicts on a unique key before inserting, so
    // reinserting a known id overwrites that row.
    return "INSERT OR REPLACE INTO `district` (`id`,`serverId`,`stateId`,`districtName`,`districtNameHindi`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object item) {
    final District entity = (District) item;
    // Nullable fields bind SQL NULL when absent. serverId and stateId are ints and are bound
    // directly as longs.
    if (entity.id == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, entity.id);
    }
    statement.bindLong(2, entity.serverId);
    statement.bindLong(3, entity.stateId);
    if (entity.districtName == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.districtName);
    }
    if (entity.districtNameHindi == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.districtNameHindi);
    }
  }
}
