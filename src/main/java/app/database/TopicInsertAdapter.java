/*
 * Converts each Topic into one INSERT OR REPLACE row, binding all ten fields to placeholders 1 to
 * 10 in the listed column order, which must stay aligned with the bind calls below.
 */
package app.database;

/**
 * Insert adapter for {@link Topic}.
 */
public final class TopicInsertAdapter extends androidx.room.EntityInsertionAdapter {
  public TopicInsertAdapter(final androidx.room.RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // OR REPLACE deletes any existing row that conflicts on a unique key before inserting, so
    // reinserting a known id overwrites it.
    return "INSERT OR REPLACE INTO `topic` (`id`,`serverId`,`name`,`languageId`,`levelId`,`questionBankId`,`noOfQuestions`,`content`,`dateCreated`,`lastUpdated`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object item) {
    final Topic entity = (Topic) item;
    // Only id, name, content, dateCreated and lastUpdated can be null; each of these binds SQL
    // NULL when absent.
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
    // The four int fields are bound as longs at positions 4 to 7.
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
  }
}
