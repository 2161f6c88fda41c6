package app.database;

import i1.h_2;
import i1.q_2;
import m1.f_2;

/**
 * Writes rows into `question` with INSERT OR REPLACE, so a row whose key conflicts with an
 * existing row replaces it instead of failing.
 */
public final class QuestionInsertAdapter extends h_2 {
    public QuestionInsertAdapter(q_2 database) {
        super(database, 1);
    }

    @Override
    public String c() {
        // Placeholders 1 to 8 follow the column order listed here; `e` must bind the values in the
        // same order.
        return "INSERT OR REPLACE INTO `question` (`id`,`serverId`,`content`,`questionBankId`,`answerId`,`choiceIds`,`dateCreated`,`lastUpdated`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public void e(f_2 statement, Object o) {
        TQuestion entity = (TQuestion) o;
        // A null `id` is bound as SQL NULL, not as 0.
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
        // `questionBankId` and `answerId` are primitive ints, so they are bound directly with no
        // null case.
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
    }
}
