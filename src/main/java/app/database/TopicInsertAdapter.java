package app.database;

/**
 * Insert adapter for {@link Topic}.
 */
public final class TopicInsertAdapter extends i1.h_2 {
  /**
   * OR REPLACE overwrites a row that has the same id. The binding order below must match the ten
   * columns listed in the SQL.
   */
  public TopicInsertAdapter(final i1.q_2 database) {
    super(database, 1);
  }

  @Override
  public final String c() {
    return "INSERT OR REPLACE INTO `topic` (`id`,`serverId`,`name`,`languageId`,`levelId`,`questionBankId`,`noOfQuestions`,`content`,`dateCreated`,`lastUpdated`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void e(final m1.f_2 statement, final Object item) {
    final Topic entity = (Topic) item;
    // A null id binds NULL, so SQLite assigns the id for a new row.
    if (entity.id == null) {
      statement.O(1);
    } else {
      statement.w(1, entity.id);
    }
    statement.w(2, entity.serverId);
    if (entity.name == null) {
      statement.O(3);
    } else {
      statement.u(3, entity.name);
    }
    // Parameters 4 to 7 are plain ints and are always bound, never NULL.
    statement.w(4, entity.languageId);
    statement.w(5, entity.levelId);
    statement.w(6, entity.questionBankId);
    statement.w(7, entity.noOfQuestions);
    // content, dateCreated and lastUpdated bind NULL when they are null, and are otherwise bound
    // as text.
    if (entity.content == null) {
      statement.O(8);
    } else {
      statement.u(8, entity.content);
    }
    if (entity.dateCreated == null) {
      statement.O(9);
    } else {
      statement.u(9, entity.dateCreated);
    }
    if (entity.lastUpdated == null) {
      statement.O(10);
    } else {
      statement.u(10, entity.lastUpdated);
    }
  }
}
