package app.database;

import i1.h_2;
import i1.q_2;
import m1.f_2;

/**
 * Rewrites every column of the `questionBank` row that matches `id`. The OR ABORT clause makes a
 * constraint conflict fail the statement.
 */
public final class QuestionBankUpdateAdapter extends h_2 {
    public QuestionBankUpdateAdapter(q_2 database) {
        super(database, 0);
    }

    @Override
    public String c() {
        // There are 7 placeholders: 1 to 6 are the new values, and 7 is the `id` in the WHERE
        // clause.
        return "UPDATE OR ABORT `questionBank` SET `id` = ?,`serverId` = ?,`languageId` = ?,`questionIds` = ?,`dateCreated` = ?,`lastUpdated` = ? WHERE `id` = ?";
    }

    @Override
    public void e(f_2 statement, Object o) {
        TQuestionBank entity = (TQuestionBank) o;
        if (entity.id == null) {
            statement.O(1);
        } else {
            statement.w(1, entity.id);
        }
        statement.w(2, entity.serverId);
        if (entity.languageId == null) {
            statement.O(3);
        } else {
            statement.u(3, entity.languageId);
        }
        if (entity.questionIds == null) {
            statement.O(4);
        } else {
            statement.u(4, entity.questionIds);
        }
        if (entity.dateCreated == null) {
            statement.O(5);
        } else {
            statement.u(5, entity.dateCreated);
        }
        if (entity.lastUpdated == null) {
            statement.O(6);
        } else {
            statement.u(6, entity.lastUpdated);
        }
        // Placeholder 7 repeats `id` to find the target row. A null `id` therefore updates
        // nothing.
        if (entity.id == null) {
            statement.O(7);
        } else {
            statement.w(7, entity.id);
        }
    }
}
