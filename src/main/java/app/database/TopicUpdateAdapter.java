/*
 * Binds a Topic into an update that rewrites all ten columns of the row selected by its id, with
 * the SET columns in the same order as the insert adapter.
 */
package app.database;

/**
 * Update adapter for {@link Topic}.
 */
public final class TopicUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
  public TopicUpdateAdapter(final androidx.room.RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // OR ABORT throws on a constraint violation and undoes only this statement; the caller's
    // transaction decides the fate of the rest.
    return "UPDATE OR ABORT `topic` SET `id` = ?,`serverId` = ?,`name` = ?,`languageId` = ?,`levelId` = ?,`questionBankId` = ?,`noOfQuestions` = ?,`content` = ?,`dateCreated` = ?,`lastUpdated` = ? WHERE `id` = ?";
  }

  @Override
  public final void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object item) {
    final Topic entity = (Topic) item;
    if (entity.id == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, entity.id);
    }
    statement.bindLong(2, entity.serverId);
    if (entity.name == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.name);
    }
    // Positions 4 to 7 take the int fields as longs; positions 8 to 10 take the nullable text
    // fields.
    statement.bindLong(4, entity.languageId);
    statement.bindLong(5, entity.levelId);
    statement.bindLong(6, entity.questionBankId);
    statement.bindLong(7, entity.noOfQuestions);
    if (entity.content == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, entity.content);
    }
    if (entity.dateCreated == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, entity.dateCreated);
    }
    if (entity.lastUpdated == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, entity.lastUpdated);
    }
    // Placeholder 11 is the WHERE id, bound from the same field as placeholder 1. For example, id
    // 12 binds 12 at both positions, so the key is rewritten to itself. A null id matches no row,
    // so nothing is updated.
    if (entity.id == null) {
      statement.bindNull(11);
    } else {
      statement.bindLong(11, entity.id);
    }
  }
}
