package app.database;

import i1.h_2;
import i1.q_2;
import m1.f_2;

/**
 * Rewrites every column of the `question` row that matches `id`. The OR ABORT clause makes a
 * constraint conflict fail the statement.
 */
public final class QuestionUpdateAdapter extends h_2 {
    public QuestionUpdateAdapter(q_2 database) {
        super(database, 0);
    }

    @Override
    public String c() {
        // There are 9 placeholders: 1 to 8 are the new values, and 9 is the `id` in the WHERE
        // clause.
        return "UPDATE OR ABORT `question` SET `id` = ?,`serverId` = ?,`content` = ?,`questionBankId` = ?,`answerId` = ?,`choiceIds` = ?,`dateCreated` = ?,`lastUpdated` = ? WHERE `id` = ?";
    }

    @Override
    public void e(f_2 statement, Object o) {
        TQuestion entity = (TQuestion) o;
        if (entity.id == null) {
            statement.O(1);
        } else {
            statement.w(1, entity.id);
        }
        statement.w(2, entity.serverId);
        if (entity.content == null) {
            statement.O(3);
        } else {
            statement.u(3, entity.content);
        }
        statement.w(4, entity.questionBankId);
        statement.w(5, entity.answerId);
        if (entity.choiceIds == null) {
            statement.O(6);
        } else {
            statement.u(6, entity.choiceIds);
        }
        if (entity.dateCreated == null) {
            statement.O(7);
        } else {
            statement.u(7, entity.dateCreated);
        }
        if (entity.lastUpdated == null) {
            statement.O(8);
        } else {
            statement.u(8, entity.lastUpdated);
        }
        // Placeholder 9 repeats `id` to find the target row. A null `id` therefore updates
        // nothing.
        if (entity.id == null) {
            statement.O(9);
        } else {
            statement.w(9, entity.id);
        }
    }
}
