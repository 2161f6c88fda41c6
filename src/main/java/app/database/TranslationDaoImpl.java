package app.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.activity.p_2;
import c.a_2;
import i1.q_2;
import i1.s_2;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import m1.f_2;
import s6.g_2;
import w6.d_2;

/**
 * Data access for the `translation` table. The write blocks keep the same try/finally pairing with
 * `__db` as the other DAOs.
 */
public final class TranslationDaoImpl implements TranslationDao {
    public final q_2 __db;

    public final TranslationInsertAdapter __insertAdapterOfTTranslation;

    public final TranslationDeleteAdapter __deleteAdapterOfTTranslation;

    public final TranslationUpdateAdapter __updateAdapterOfTTranslation;

    public final TranslationDeleteAllQuery __deleteAllQuery;

    public TranslationDaoImpl(final q_2 __db) {
        this.__db = __db;
        this.__insertAdapterOfTTranslation = new TranslationInsertAdapter(__db);
        this.__deleteAdapterOfTTranslation = new TranslationDeleteAdapter(__db);
        this.__updateAdapterOfTTranslation = new TranslationUpdateAdapter(__db);
        this.__deleteAllQuery = new TranslationDeleteAllQuery(__db);
    }

    /**
     * Batch insert. Entries whose key matches an existing row replace it, per the adapter's INSERT
     * OR REPLACE.
     */
    @Override
    public Object insertAll(final List<TTranslation> entityList, final d_2<? super g_2> continuation) {
        return p_2.k(__db, (Callable<g_2>) () -> {
            __db.c();
            try {
                // `__db.r()` runs only if every element in the list was written without throwing.
                __insertAdapterOfTTranslation.h(entityList);
                __db.r();
                return g_2.a;
            } finally {
                __db.m();
            }
        }, continuation);
    }

    /**
     * Clears the whole `translation` table with one statement.
     */
    @Override
    public Object deleteAll(final d_2<? super g_2> continuation) {
        return p_2.k(__db, (Callable<g_2>) () -> {
            // Acquired before the try and released in the finally after `__db.m()`, so the
            // statement is handed back on every path.
            final f_2 _stmt = __deleteAllQuery.a();
            __db.c();
            try {
                _stmt.D();
                __db.r();
                return g_2.a;
            } finally {
                __db.m();
                __deleteAllQuery.d(_stmt);
            }
        }, continuation);
    }

    /**
     * Batch update keyed on `id`. UPDATE OR ABORT makes a conflict fail the statement rather than
     * overwrite.
     */
    @Override
    public Object updateAll(final List<TTranslation> entityList,
            final d_2<? super g_2> continuation) {
        return p_2.k(__db, (Callable<g_2>) () -> {
            __db.c();
            try {
                __updateAdapterOfTTranslation.g(entityList);
                __db.r();
                return g_2.a;
            } finally {
                __db.m();
            }
        }, continuation);
    }

    @Override
    public Object insert(final TTranslation translation, final d_2<? super g_2> continuation) {
        return p_2.k(__db, (Callable<g_2>) () -> {
            __db.c();
            try {
                __deleteAdapterOfTTranslation.f(translation);
                __db.r();
                return g_2.a;
            } finally {
                __db.m();
            }
        }, continuation);
    }

    /**
     * Returns every translation sorted by `serverId`, ascending.
     */
    @Override
    public Object getAll(final d_2<? super List<TTranslation>> continuation) {
        final String _sql = "SELECT * FROM translation ORDER BY serverId ASC";
        // The query has no placeholders, hence a count of 0.
        final s_2 _statement = s_2.e(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return p_2.j(__db, _cancellationSignal, (Callable<List<TTranslation>>)() -> {
            final Cursor _cursor = a_2.r(__db, _statement);
            try {
                // Columns are resolved by name, so the reader does not depend on their order in
                // the table.
                final int _cursorIndexOfId = p_2.m(_cursor, "id");
                final int _cursorIndexOfServerId = p_2.m(_cursor, "serverId");
                final int _cursorIndexOfLanguageId = p_2.m(_cursor, "languageId");
                final int _cursorIndexOfOriginalText = p_2.m(_cursor, "originalText");
                final int _cursorIndexOfTranslatedText = p_2.m(_cursor, "translatedText");
                // Sized to the row count. An empty table gives an empty list.
                final List<TTranslation> _result = new ArrayList<TTranslation>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final TTranslation _item;
                    final Integer _tmpId;
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                    }
                    final int _tmpServerId;
                    _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
                    // `languageId` is read as a primitive int with no null check, unlike `id` and
                    // the text fields.
                    final int _tmpLanguageId;
                    _tmpLanguageId = _cursor.getInt(_cursorIndexOfLanguageId);
                    final String _tmpOriginalText;
                    if (_cursor.isNull(_cursorIndexOfOriginalText)) {
                        _tmpOriginalText = null;
                    } else {
                        _tmpOriginalText = _cursor.getString(_cursorIndexOfOriginalText);
                    }
                    final String _tmpTranslatedText;
                    if (_cursor.isNull(_cursorIndexOfTranslatedText)) {
                        _tmpTranslatedText = null;
                    } else {
                        _tmpTranslatedText = _cursor.getString(_cursorIndexOfTranslatedText);
                    }
                    // The argument order must match the TTranslation constructor: id, serverId,
                    // languageId, originalText, translatedText.
                    _item = new TTranslation(_tmpId,_tmpServerId,_tmpLanguageId,_tmpOriginalText,_tmpTranslatedText);
                    _result.add(_item);
                }
                return _result;
            } finally {
                // The cursor and the statement are both released, even if mapping a row throws.
                _cursor.close();
                _statement.h();
            }
        }, continuation);
    }
}
