package app.database;

import i1.h_2;
import i1.q_2;
import m1.f_2;

/**
 * SQL Query:
 *  INSERT OR REPLACE INTO `translation` (`id`,`serverId`,`languageId`,`originalText`,`translatedText`) VALUES (?,?,?,?,?)
 */
public final class TranslationInsertAdapter extends h_2 {
    public TranslationInsertAdapter(final q_2 db) {
        super(db, 1);
    }

    /**
     * With OR REPLACE, a conflicting key overwrites the existing row instead of failing.
     */
    @Override
    public final String c() {
        final String _query = "INSERT OR REPLACE INTO `translation` (`id`,`serverId`,`languageId`,`originalText`,`translatedText`) VALUES (?,?,?,?,?)";
        return _query;
    }

    /**
     * Binds placeholders 1–5 in column order. The nullable fields bind as NULL when absent.
     */
    @Override
    public final void e(final f_2 statement, final Object item) {
        final TTranslation entity = (TTranslation) item;
        if (entity.id == null) {
            statement.O(1);
        } else {
            statement.w(1, entity.id);
        }
        // `serverId` and `languageId` are primitives and are always bound directly.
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
    }
}
