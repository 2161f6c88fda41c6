package app.database;

import i1.h_2;
import i1.q_2;
import m1.f_2;

/**
 * SQL Query:
 *  UPDATE OR ABORT `translation` SET `id` = ?,`serverId` = ?,`languageId` = ?,`originalText` = ?,`translatedText` = ? WHERE `id` = ?
 */
public final class TranslationUpdateAdapter extends h_2 {
    public TranslationUpdateAdapter(final q_2 db) {
        super(db, 0);
    }

    /**
     * OR ABORT makes a constraint conflict fail this statement.
     */
    @Override
    public final String c() {
        final String _query = "UPDATE OR ABORT `translation` SET `id` = ?,`serverId` = ?,`languageId` = ?,`originalText` = ?,`translatedText` = ? WHERE `id` = ?";
        return _query;
    }

    /**
     * Slots 1–5 fill the SET list and slot 6 fills the WHERE clause, so `id` is bound twice.
     */
    @Override
    public final void e(final f_2 statement, final Object item) {
        final TTranslation entity = (TTranslation) item;
        if (entity.id == null) {
            statement.O(1);
        } else {
            statement.w(1, entity.id);
        }
        statement.w(2, entity.serverId);
        statement.w(3, entity.languageId);
        if (entity.originalText == null) {
            statement.O(4);
        } else {
            statement.u(4, entity.originalText);
        }
        if (entity.translatedText == null) {
            statement.O(5);
        } else {
            statement.u(5, entity.translatedText);
        }
        // A null `id` in the WHERE clause matches no row, so the update changes nothing.
        if (entity.id == null) {
            statement.O(6);
        } else {
            statement.w(6, entity.id);
        }
    }
}
