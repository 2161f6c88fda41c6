/*
 * Binds a district's id into a delete-by-key statement, which is prepared once and reused for each
 * item handled.
 */
package app.database;

/**
 * Delete adapter for {@link District}.
 */
public final class DistrictDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
  public DistrictDeleteAdapter(final androidx.room.RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `district` WHERE `id` = ?";
  }

  @Override
  public final void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object item) {
    final District entity = (District) item;
    // A null id binds SQL NULL, and id = NULL is never true in SQL, so nothing is deleted.
    if (entity.id == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, entity.id);
    }
  }
}
