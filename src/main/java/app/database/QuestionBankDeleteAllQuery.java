package app.database;

import i1.q_2;
import i1.u;

/**
 * Clears every row of `questionBank` in one statement.
 */
public final class QuestionBankDeleteAllQuery extends u {
    public QuestionBankDeleteAllQuery(q_2 database) {
        super(database);
    }

    @Override
    public String c() {
        return "DELETE FROM questionBank";
    }
}
