package app.database;

import i1.h_2;
import i1.q_2;
import m1.f_2;

/**
 * Removes one `question` row, matched by `id`.
 */
public final class QuestionDeleteAdapter extends h_2 {
    public QuestionDeleteAdapter(q_2 database) {
        super(database, 0);
    }

    @Override
    public String c() {
        return "DELETE FROM `question` WHERE `id` = ?";
    }

    @Override
    public void e(f_2 statement, Object o) {
        TQuestion entity = (TQuestion) o;
        // If `id` is null, the bound NULL matches no row, because `id = NULL` is never true in
        // SQL.
        if (entity.id == null) {
            statement.O(1);
        } else {
            statement.w(1, entity.id);
        }
    }
}
