/*
 * Deletes one scoreBoard row per entity by primary key; bind() writes the entity's id into the
 * single placeholder.
 */
package app.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ScoreBoardDeletionAdapter extends EntityDeletionOrUpdateAdapter {
  public ScoreBoardDeletionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `scoreBoard` WHERE `id` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object entity) {
    final ScoreBoard value = (ScoreBoard) entity;
    // A null id binds SQL NULL, and `id = NULL` matches no row, so nothing is deleted.
    if (value.id == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, value.id);
    }
  }
}
