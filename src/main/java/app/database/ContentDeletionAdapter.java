/*
 * Deletes one content row per entity by primary key; bind() writes the entity's id into the only
 * placeholder.
 */
package app.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContentDeletionAdapter extends EntityDeletionOrUpdateAdapter {
  public ContentDeletionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `content` WHERE `id` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object entity) {
    final Content value = (Content) entity;
    // A null id binds SQL NULL, and `id = NULL` matches no row, so nothing is deleted.
    if (value.id == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, value.id);
    }
  }
}
