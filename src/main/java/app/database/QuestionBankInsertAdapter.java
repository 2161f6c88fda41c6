package app.database;

import i1.h_2;
import i1.q_2;
import m1.f_2;

/**
 * Writes rows into `questionBank` with INSERT OR REPLACE, so a row whose key conflicts with an
 * existing row replaces it instead of failing.
 */
public final class QuestionBankInsertAdapter extends h_2 {
    public QuestionBankInsertAdapter(q_2 database) {
        super(database, 1);
    }

    @Override
    public String c() {
        // Placeholders 1 to 6 follow the column order listed here; `e` must bind the values in the
        // same order.
        return "INSERT OR REPLACE INTO `questionBank` (`id`,`serverId`,`languageId`,`questionIds`,`dateCreated`,`lastUpdated`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public void e(f_2 statement, Object o) {
        TQuestionBank entity = (TQuestionBank) o;
        // A null `id` is bound as SQL NULL, not as 0.
        if (entity.id == null) {
            statement.O(1);
        } else {
            statement.w(1, entity.id);
        }
        // `serverId` is a primitive int, so it is bound directly with no null case.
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
    }
}
