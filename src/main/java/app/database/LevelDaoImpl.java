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
 * Data access for the `level` table. The write blocks follow the same try/finally pairing with
 * `__db` as the other DAOs.
 */
public final class LevelDaoImpl implements LevelDao {
    public final q_2 __db;

    public final LevelInsertAdapter __insertAdapterOfTLevel;

    public final LevelDeleteAdapter __deleteAdapterOfTLevel;

    public final LevelUpdateAdapter __updateAdapterOfTLevel;

    public final LevelDeleteAllQuery __deleteAllQuery;

    public LevelDaoImpl(final q_2 __db) {
        this.__db = __db;
        this.__insertAdapterOfTLevel = new LevelInsertAdapter(__db);
        this.__deleteAdapterOfTLevel = new LevelDeleteAdapter(__db);
        this.__updateAdapterOfTLevel = new LevelUpdateAdapter(__db);
        this.__deleteAllQuery = new LevelDeleteAllQuery(__db);
    }

    /**
     * Batch insert of levels. Existing keys are replaced rather than rejected, per INSERT OR
     * REPLACE.
     */
    @Override
    public Object insertAll(final List<TLevel> levels, final d_2<? super g_2> continuation) {
        return p_2.k(__db, (Callable<g_2>) () -> {
            __db.c();
            try {
                // An exception for any element skips `__db.r()` and goes straight to the finally.
                __insertAdapterOfTLevel.h(levels);
                __db.r();
                return g_2.a;
            } finally {
                __db.m();
            }
        }, continuation);
    }

    /**
     * Clears every row of `level`.
     */
    @Override
    public Object deleteAll(final d_2<? super g_2> continuation) {
        return p_2.k(__db, (Callable<g_2>) () -> {
            // Taken before the try and returned in the finally after `__db.m()`, so acquire and
            // release stay paired on every path.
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
     * Batch update keyed on `id`, under UPDATE OR ABORT.
     */
    @Override
    public Object updateAll(final List<TLevel> levels, final d_2<? super g_2> continuation) {
        return p_2.k(__db, (Callable<g_2>) () -> {
            __db.c();
            try {
                __updateAdapterOfTLevel.g(levels);
                __db.r();
                return g_2.a;
            } finally {
                __db.m();
            }
        }, continuation);
    }

    @Override
    public Object insert(final TLevel level, final d_2<? super g_2> continuation) {
        return p_2.k(__db, (Callable<g_2>) () -> {
            __db.c();
            try {
                __deleteAdapterOfTLevel.f(level);
                __db.r();
                return g_2.a;
            } finally {
                __db.m();
            }
        }, continuation);
    }

    /**
     * Returns every level sorted by `serverId`, ascending.
     */
    @Override
    public Object getAll(final d_2<? super List<TLevel>> continuation) {
        final String _sql = "SELECT * FROM level ORDER BY serverId ASC";
        // There is nothing to bind, so the argument count is 0.
        final s_2 _statement = s_2.e(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return p_2.j(__db, _cancellationSignal, (Callable<List<TLevel>>)() -> {
            final Cursor _cursor = a_2.r(__db, _statement);
            try {
                // Columns are looked up by name, so the reader does not depend on column order.
                final int _cursorIndexOfId = p_2.m(_cursor, "id");
                final int _cursorIndexOfServerId = p_2.m(_cursor, "serverId");
                final int _cursorIndexOfLanguageId = p_2.m(_cursor, "languageId");
                final int _cursorIndexOfTopicIds = p_2.m(_cursor, "topicIds");
                final int _cursorIndexOfIcon = p_2.m(_cursor, "icon");
                final int _cursorIndexOfDateCreated = p_2.m(_cursor, "dateCreated");
                final int _cursorIndexOfLastUpdated = p_2.m(_cursor, "lastUpdated");
                // Sized to the row count. No rows gives an empty list.
                final List<TLevel> _result = new ArrayList<TLevel>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final TLevel _item;
                    final Integer _tmpId;
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                    }
                    final int _tmpServerId;
                    _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
                    // `languageId` is read here as a nullable String.
                    final String _tmpLanguageId;
                    if (_cursor.isNull(_cursorIndexOfLanguageId)) {
                        _tmpLanguageId = null;
                    } else {
                        _tmpLanguageId = _cursor.getString(_cursorIndexOfLanguageId);
                    }
                    final String _tmpTopicIds;
                    if (_cursor.isNull(_cursorIndexOfTopicIds)) {
                        _tmpTopicIds = null;
                    } else {
                        _tmpTopicIds = _cursor.getString(_cursorIndexOfTopicIds);
                    }
                    // `icon` is read as a blob and kept as raw bytes. SQL NULL becomes a null
                    // array.
                    final byte[] _tmpIcon;
                    if (_cursor.isNull(_cursorIndexOfIcon)) {
                        _tmpIcon = null;
                    } else {
                        _tmpIcon = _cursor.getBlob(_cursorIndexOfIcon);
                    }
                    final String _tmpDateCreated;
                    if (_cursor.isNull(_cursorIndexOfDateCreated)) {
                        _tmpDateCreated = null;
                    } else {
                        _tmpDateCreated = _cursor.getString(_cursorIndexOfDateCreated);
                    }
                    final String _tmpLastUpdated;
                    if (_cursor.isNull(_cursorIndexOfLastUpdated)) {
                        _tmpLastUpdated = null;
                    } else {
                        _tmpLastUpdated = _cursor.getString(_cursorIndexOfLastUpdated);
                    }
                    // The argument order must match the TLevel constructor: id, serverId,
                    // languageId, topicIds, icon, dateCreated, lastUpdated.
                    _item = new TLevel(_tmpId,_tmpServerId,_tmpLanguageId,_tmpTopicIds,_tmpIcon,_tmpDateCreated,_tmpLastUpdated);
                    _result.add(_item);
                }
                return _result;
            } finally {
                // The cursor and the statement are released even if mapping a row throws.
                _cursor.close();
                _statement.h();
            }
        }, continuation);
    }
}
