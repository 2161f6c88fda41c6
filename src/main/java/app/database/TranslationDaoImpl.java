/*
 * Stores and loads translation rows through Room, mapping each row to a TTranslation with integer
 * serverId and languageId and nullable original and translated text. The constructor gives four
 * helpers the same RoomDatabase: insert, delete by id, update by id, and delete everything. Every
 * suspend method wraps its work in a Callable for CoroutinesRoom.execute. Writes begin a
 * transaction, call the helper, mark success, and end the transaction in a finally, so a failure
 * leaves the table as it was.
 */
package app.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class TranslationDaoImpl implements TranslationDao {
    /**
     * Database shared by every helper and method in this class.
     */
    public final RoomDatabase __db;

    /**
     * Uses INSERT OR REPLACE, so a translation whose key exists overwrites that row.
     */
    public final TranslationInsertAdapter __insertAdapterOfTTranslation;

    public final TranslationDeleteAdapter __deleteAdapterOfTTranslation;

    /**
     * Rewrites all columns of the row whose id matches the translation's id.
     */
    public final TranslationUpdateAdapter __updateAdapterOfTTranslation;

    /**
     * Argument-free statement that deletes every translation; acquired and released around each
     * deleteAll.
     */
    public final TranslationDeleteAllQuery __deleteAllQuery;

    public TranslationDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfTTranslation = new TranslationInsertAdapter(__db);
        this.__deleteAdapterOfTTranslation = new TranslationDeleteAdapter(__db);
        this.__updateAdapterOfTTranslation = new TranslationUpdateAdapter(__db);
        this.__deleteAllQuery = new TranslationDeleteAllQuery(__db);
    }

    @Override
    public Object insertAll(final List<TTranslation> entityList, final Continuation<? super Unit> continuation) {
        // Passing true runs the Callable on Room's transaction dispatcher; the transaction is
        // managed explicitly inside it.
        return CoroutinesRoom.execute(__db, true, (Callable<Unit>) () -> {
            __db.beginTransaction();
            try {
                // `__db.setTransactionSuccessful()` runs only if every element in the list was written without throwing.
                __insertAdapterOfTTranslation.insert(entityList);
                __db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                // Ends the transaction, committing only if setTransactionSuccessful ran.
                __db.endTransaction();
            }
        }, continuation);
    }

    /**
     * Removes every translation row and returns Unit; how many rows were deleted is not reported.
     */
    @Override
    public Object deleteAll(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, (Callable<Unit>) () -> {
            // Acquired before the try and released in the finally after `__db.endTransaction()`, so the
            // statement is handed back on every path.
            final SupportSQLiteStatement _stmt = __deleteAllQuery.acquire();
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                __db.endTransaction();
                __deleteAllQuery.release(_stmt);
            }
        }, continuation);
    }

    /**
     * Translations are matched by id. A null or unknown id updates nothing without failing, and
     * the summed count is dropped.
     */
    @Override
    public Object updateAll(final List<TTranslation> entityList,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, (Callable<Unit>) () -> {
            __db.beginTransaction();
            try {
                // An exception from any update skips setTransactionSuccessful, so every update in
                // the list is rolled back.
                __updateAdapterOfTTranslation.handleMultiple(entityList);
                __db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                __db.endTransaction();
            }
        }, continuation);
    }

    /**
     * Deletes at most the row with this translation's id; a null id binds NULL and matches no row.
     */
    @Override
    public Object delete(final TTranslation translation, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, (Callable<Unit>) () -> {
            __db.beginTransaction();
            try {
                __deleteAdapterOfTTranslation.handle(translation);
                __db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                __db.endTransaction();
            }
        }, continuation);
    }

    @Override
    public Object getAll(final Continuation<? super List<TTranslation>> continuation) {
        // Sorted by serverId ascending.
        final String _sql = "SELECT * FROM translation ORDER BY serverId ASC";
        // The SQL has no placeholders, hence zero arguments. The query is returned to Room's pool
        // in the finally below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // Passing false uses Room's query dispatcher. execute cancels the signal if the coroutine
        // is cancelled.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, (Callable<List<TTranslation>>)() -> {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                // Each column index is resolved once by name; a missing column throws before any
                // row is mapped.
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
                final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "languageId");
                final int _cursorIndexOfOriginalText = CursorUtil.getColumnIndexOrThrow(_cursor, "originalText");
                final int _cursorIndexOfTranslatedText = CursorUtil.getColumnIndexOrThrow(_cursor, "translatedText");
                // Presized to the row count; an empty table gives an empty list.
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
                    // languageId, like serverId, is a primitive int read without an isNull check.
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
                    // Argument order must match the TTranslation constructor: id, serverId,
                    // languageId, originalText, translatedText.
                    _item = new TTranslation(_tmpId,_tmpServerId,_tmpLanguageId,_tmpOriginalText,_tmpTranslatedText);
                    _result.add(_item);
                }
                return _result;
            } finally {
                // Closes the cursor and releases the query on both the normal and the exception
                // path.
                _cursor.close();
                _statement.release();
            }
        }, continuation);
    }
}
