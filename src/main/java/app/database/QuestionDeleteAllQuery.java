package app.database;

import i1.q_2;
import i1.u;

/**
 * Clears every row of `question` in one statement.
 */
public final class QuestionDeleteAllQuery extends u {
    public QuestionDeleteAllQuery(q_2 database) {
        super(database);
    }

    @Override
    public String c() {
        return "DELETE FROM question";
    }
}
