/*
 * Stores and loads language rows through Room. Each write runs as one SQLite transaction, and the
 * read maps every result row into a LanguageEntity. The constructor builds insert, delete-by-id,
 * update-by-id and delete-everything helpers over one RoomDatabase. Each suspend method passes a
 * Callable to CoroutinesRoom.execute, which runs it on a Room dispatcher and resumes the
 * continuation with the result. Every write follows the same order: begin a transaction, run a
 * helper, mark success, then end the transaction in a finally, so a thrown exception leaves
 * nothing committed.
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

public final class LanguageDaoImpl implements LanguageDao {
    /**
     * The database that each helper below is built on and that every method opens its transaction
     * or query on.
     */
    public final RoomDatabase __db;

    /**
     * Writes each entity with INSERT OR REPLACE, so a row whose key already exists is overwritten
     * rather than rejected.
     */
    public final LanguageInsertAdapter __insertAdapterOfLanguageEntity;

    /**
     * Deletes the single row whose id matches the entity's id.
     */
    public final LanguageDeleteAdapter __deleteAdapterOfLanguageEntity;

    /**
     * Rewrites all columns of the row whose id matches the entity's id.
     */
    public final LanguageUpdateAdapter __updateAdapterOfLanguageEntity;

    /**
     * An argument-free statement that empties the table; deleteAll acquires it and releases it
     * around each use.
     */
    public final LanguageDeleteAllQuery __deleteAllQuery;

    public LanguageDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfLanguageEntity = new LanguageInsertAdapter(__db);
        this.__deleteAdapterOfLanguageEntity = new LanguageDeleteAdapter(__db);
        this.__updateAdapterOfLanguageEntity = new LanguageUpdateAdapter(__db);
        this.__deleteAllQuery = new LanguageDeleteAllQuery(__db);
    }

    @Override
    public Object insertAll(final List<LanguageEntity> entityList, final Continuation<? super Unit> continuation) {
        // Passing true makes Room run the Callable on its transaction dispatcher; the transaction
        // itself is opened and closed inside the Callable.
        return CoroutinesRoom.execute(__db, true, (Callable<Unit>) () -> {
            __db.beginTransaction();
            try {
                // `__db.setTransactionSuccessful()` below is reached only if this call returns normally, so an exception
                // on any element skips it for the whole batch.
                __insertAdapterOfLanguageEntity.insert(entityList);
                __db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                // Commits if setTransactionSuccessful ran, otherwise rolls back; it runs on both
                // the normal and the exception path.
                __db.endTransaction();
            }
        }, continuation);
    }

    /**
     * Removes every language row with one statement. The deleted-row count is discarded, so
     * callers get Unit even when the table was already empty.
     */
    @Override
    public Object deleteAll(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, (Callable<Unit>) () -> {
            // The statement is taken before the try and handed back in the finally, after
            // `__db.endTransaction()`. This keeps the acquire and release calls paired on every path.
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
     * Matches each entity by id. An entity whose id is null or matches no row changes nothing and
     * raises no error. The summed count from handleMultiple is discarded.
     */
    @Override
    public Object updateAll(final List<LanguageEntity> entityList,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, (Callable<Unit>) () -> {
            __db.beginTransaction();
            try {
                // As in insertAll, an exception here skips `__db.setTransactionSuccessful()` and goes straight to the
                // finally.
                __updateAdapterOfLanguageEntity.handleMultiple(entityList);
                __db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                __db.endTransaction();
            }
        }, continuation);
    }

    /**
     * Removes at most one row, the one whose id equals entity.id. A null id binds NULL, and no id
     * equals NULL in SQL, so nothing is deleted.
     */
    @Override
    public Object delete(final LanguageEntity entity, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, (Callable<Unit>) () -> {
            __db.beginTransaction();
            try {
                __deleteAdapterOfLanguageEntity.handle(entity);
                __db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                __db.endTransaction();
            }
        }, continuation);
    }

    @Override
    public Object getAll(final Continuation<? super List<LanguageEntity>> continuation) {
        // Sorted by shortName ascending, and SQLite puts NULL shortNames first in that order.
        final String _sql = "SELECT * FROM language ORDER BY shortName ASC";
        // Zero bind arguments because the SQL has no placeholders. The pooled query is handed back
        // in the finally below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // Passing false runs the read on Room's query dispatcher rather than the transaction one.
        // execute cancels the CancellationSignal if the coroutine is cancelled.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, (Callable<List<LanguageEntity>>)() -> {
            // With false, the cursor is read directly instead of being copied first.
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                // Column positions are looked up by name once, before the loop.
                // getColumnIndexOrThrow throws if the result lacks a column, so a schema mismatch
                // fails here rather than mid-read.
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
                final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "shortName");
                final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
                final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
                // Presized to the row count; an empty table yields an empty list, not null.
                final List<LanguageEntity> _result = new ArrayList<LanguageEntity>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final LanguageEntity _item;
                    final Integer _tmpId;
                    // id maps to a nullable Integer, so a NULL id stays null instead of becoming a
                    // number.
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                    }
                    // serverId is a primitive int and is read without an isNull check.
                    final int _tmpServerId;
                    _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
                    final String _tmpName;
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                    }
                    final String _tmpShortName;
                    if (_cursor.isNull(_cursorIndexOfShortName)) {
                        _tmpShortName = null;
                    } else {
                        _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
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
                    // Argument order must match the LanguageEntity constructor: id, serverId,
                    // name, shortName, dateCreated, lastUpdated.
                    _item = new LanguageEntity(_tmpId,_tmpServerId,_tmpName,_tmpShortName,_tmpDateCreated,_tmpLastUpdated);
                    _result.add(_item);
                }
                return _result;
            } finally {
                // Closes the cursor before returning the query to Room's pool, on both the normal
                // and the exception path.
                _cursor.close();
                _statement.release();
            }
        }, continuation);
    }
}
