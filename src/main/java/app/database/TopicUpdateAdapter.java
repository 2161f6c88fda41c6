package app.database;

/**
 * Update adapter for {@link Topic}.
 */
public final class TopicUpdateAdapter extends i1.h_2 {
  /**
   * OR ABORT makes a constraint conflict stop the statement, and the transaction around it rolls
   * back.
   */
  public TopicUpdateAdapter(final i1.q_2 database) {
    super(database, 0);
  }

  @Override
  public final String c() {
    return "UPDATE OR ABORT `topic` SET `id` = ?,`serverId` = ?,`name` = ?,`languageId` = ?,`levelId` = ?,`questionBankId` = ?,`noOfQuestions` = ?,`content` = ?,`dateCreated` = ?,`lastUpdated` = ? WHERE `id` = ?";
  }

  @Override
  public final void e(final m1.f_2 statement, final Object item) {
    final Topic entity = (Topic) item;
    // Parameters 1 to 10 follow the SET list in order. Parameter 11 is the id used in the WHERE
    // clause.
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
    // These four ints are always bound, so an update can never leave one of these columns as NULL.
    statement.w(4, entity.languageId);
    statement.w(5, entity.levelId);
    statement.w(6, entity.questionBankId);
    statement.w(7, entity.noOfQuestions);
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
    // This is the same id as parameter 1, so the id itself is not changed; a null id updates
    // nothing.
    if (entity.id == null) {
      statement.O(11);
    } else {
      statement.w(11, entity.id);
    }
  }
}
