/*
 * Stores and loads level rows through Room, mapping each row to a TLevel that carries a text
 * topicIds field and a byte-array icon. One RoomDatabase backs four helpers built in the
 * constructor: insert, delete by id, update by id, and delete everything. Each suspend method
 * passes a Callable to CoroutinesRoom.execute, which runs it on a Room dispatcher and resumes the
 * continuation. Writes open a transaction, call the helper, mark success, and end the transaction
 * in a finally, so an exception commits nothing. getAll runs without a transaction and closes its
 * cursor and pooled query on every path.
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

public final class LevelDaoImpl implements LevelDao {
    /**
     * The single database shared by the helpers and every method here.
     */
    public final RoomDatabase __db;

    /**
     * Inserts with OR REPLACE, so an existing row with the same key is overwritten.
     */
    public final LevelInsertAdapter __insertAdapterOfTLevel;

    /**
     * Deletes the row whose id matches the level's id.
     */
    public final LevelDeleteAdapter __deleteAdapterOfTLevel;

    /**
     * Rewrites every column of the row whose id matches the level's id.
     */
    public final LevelUpdateAdapter __updateAdapterOfTLevel;

    /**
     * Argument-free statement that empties the level table; deleteAll acquires it and releases it
     * on every path.
     */
    public final LevelDeleteAllQuery __deleteAllQuery;

    public LevelDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfTLevel = new LevelInsertAdapter(__db);
        this.__deleteAdapterOfTLevel = new LevelDeleteAdapter(__db);
        this.__updateAdapterOfTLevel = new LevelUpdateAdapter(__db);
        this.__deleteAllQuery = new LevelDeleteAllQuery(__db);
    }

    @Override
    public Object insertAll(final List<TLevel> levels, final Continuation<? super Unit> continuation) {
        // Passing true selects Room's transaction dispatcher; begin, success and end are done
        // explicitly inside the Callable.
        return CoroutinesRoom.execute(__db, true, (Callable<Unit>) () -> {
            __db.beginTransaction();
            try {
                // An exception for any element skips `__db.setTransactionSuccessful()` and goes straight to the finally.
                __insertAdapterOfTLevel.insert(levels);
                __db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                // Commits only if setTransactionSuccessful was reached; otherwise the inserts are
                // rolled back.
                __db.endTransaction();
            }
        }, continuation);
    }

    /**
     * Empties the level table in one statement and returns Unit; the deleted-row count is not
     * used.
     */
    @Override
    public Object deleteAll(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, (Callable<Unit>) () -> {
            // Taken before the try and returned in the finally after `__db.endTransaction()`, so acquire and
            // release stay paired on every path.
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
     * Each level is matched by id. A level with a null or unknown id updates no row and does not
     * fail; the summed count is discarded.
     */
    @Override
    public Object updateAll(final List<TLevel> levels, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, (Callable<Unit>) () -> {
            __db.beginTransaction();
            try {
                // An exception from any single update skips setTransactionSuccessful, so none of
                // the batch is kept.
                __updateAdapterOfTLevel.handleMultiple(levels);
                __db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                __db.endTransaction();
            }
        }, continuation);
    }

    /**
     * Deletes at most the one row with the level's id; a null id binds NULL and matches nothing.
     */
    @Override
    public Object delete(final TLevel level, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, (Callable<Unit>) () -> {
            __db.beginTransaction();
            try {
                __deleteAdapterOfTLevel.handle(level);
                __db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                __db.endTransaction();
            }
        }, continuation);
    }

    @Override
    public Object getAll(final Continuation<? super List<TLevel>> continuation) {
        // Ordered by serverId ascending, so the list follows server order rather than local id.
        final String _sql = "SELECT * FROM level ORDER BY serverId ASC";
        // No placeholders, so zero arguments. The pooled query is returned in the finally below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // Passing false uses Room's query dispatcher. execute cancels the signal if the coroutine
        // is cancelled.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, (Callable<List<TLevel>>)() -> {
            // With false, the cursor is read in place rather than copied first.
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                // Indexes are resolved by name once per query; a missing column throws here before
                // any row is read.
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
                final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "languageId");
                final int _cursorIndexOfTopicIds = CursorUtil.getColumnIndexOrThrow(_cursor, "topicIds");
                final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
                final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
                final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
                // Sized to the row count; no rows give an empty list.
                final List<TLevel> _result = new ArrayList<TLevel>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final TLevel _item;
                    final Integer _tmpId;
                    // A NULL id stays null in the nullable Integer.
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                    }
                    final int _tmpServerId;
                    // serverId is read as a primitive int with no isNull check.
                    _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
                    // The `languageId` column holds the level's name, read here as a nullable String.
                    final String _tmpName;
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                    }
                    final String _tmpTopicIds;
                    if (_cursor.isNull(_cursorIndexOfTopicIds)) {
                        _tmpTopicIds = null;
                    } else {
                        _tmpTopicIds = _cursor.getString(_cursorIndexOfTopicIds);
                    }
                    // icon is read as raw bytes with getBlob; a NULL icon stays null rather than
                    // becoming an empty array.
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
                    // name, topicIds, icon, dateCreated, lastUpdated.
                    _item = new TLevel(_tmpId,_tmpServerId,_tmpName,_tmpTopicIds,_tmpIcon,_tmpDateCreated,_tmpLastUpdated);
                    _result.add(_item);
                }
                return _result;
            } finally {
                // The cursor is closed and the query handed back whether mapping finished or
                // threw.
                _cursor.close();
                _statement.release();
            }
        }, continuation);
    }
}
