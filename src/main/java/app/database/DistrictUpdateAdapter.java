/*
 * Binds a District into an update that rewrites all five columns of the row selected by its id.
 */
package app.database;

/**
 * Update adapter for {@link District}.
 */
public final class DistrictUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
  public DistrictUpdateAdapter(final androidx.room.RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // OR ABORT makes a constraint violation throw and undo only this statement's change; the
    // caller's transaction decides what happens to the rest.
    return "UPDATE OR ABORT `district` SET `id` = ?,`serverId` = ?,`stateId` = ?,`districtName` = ?,`districtNameHindi` = ? WHERE `id` = ?";
  }

  @Override
  public final void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object item) {
    final District entity = (District) item;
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
    // Placeholder 6 is the WHERE id and is bound from the same field as placeholder 1, so the row
    // keeps its id. For example, id 7 binds 7 at both positions. A null id matches no row.
    if (entity.id == null) {
      statement.bindNull(6);
    } else {
      statement.bindLong(6, entity.id);
    }
  }
}
