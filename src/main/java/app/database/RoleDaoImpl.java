/*
 * Offers suspending read and write access to the role table through Room, each call wrapped in a
 * Callable run by CoroutinesRoom.execute. Insert, update and delete adapters plus a shared
 * delete-all statement are built over one database in the constructor and used by the write
 * methods. getAll maps rows into TRole objects ordered by serverId. Each write runs in its own
 * transaction that is marked successful only after the statement finishes, so a failure rolls it
 * back.
 */
package app.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class RoleDaoImpl implements RoleDao {
    /**
     * Used by every operation; the adapters share this instance, so their statements run inside
     * the transactions opened on it.
     */
    public final RoomDatabase db;
    public final RoleInsertAdapter insertAdapter;
    public final RoleDeleteAdapter deleteAdapter;
    public final RoleUpdateAdapter updateAdapter;
    /**
     * One reusable DELETE statement; every acquire must be matched by a release.
     */
    public final RoleDeleteAllQuery deleteAllQuery;

    public RoleDaoImpl(RoomDatabase __db) {
        this.db = __db;
        insertAdapter = new RoleInsertAdapter(__db);
        deleteAdapter = new RoleDeleteAdapter(__db);
        updateAdapter = new RoleUpdateAdapter(__db);
        deleteAllQuery = new RoleDeleteAllQuery(__db);
    }

    /**
     * Returns all roles ordered by serverId ascending; for example, serverIds 3, 1, 2 are returned
     * as 1, 2, 3. An empty table gives an empty list. The false flag runs the read without a
     * transaction.
     */
    @Override
    public Object getAll(final Continuation<? super List<TRole>> $completion) {
        final String sql = "SELECT * FROM role ORDER BY serverId ASC";
        // Pooled query with no bind arguments, returned to the pool by release in the finally
        // block.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        // Handed to CoroutinesRoom.execute, which cancels it if the calling coroutine is
        // cancelled.
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(db, false, cancellationSignal, new Callable<List<TRole>>() {
            @Override
            public List<TRole> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, statement, false, null);
                try {
                    // Looks up each column by name once, so the loop does not depend on the column
                    // order of SELECT *; a missing column throws here.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfAuthority = CursorUtil.getColumnIndexOrThrow(_cursor, "authority");
                    // Sized to the row count so the list never grows during the loop.
                    final List<TRole> _result = new ArrayList<TRole>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TRole _item;
                        final Integer _tmpId;
                        // id is boxed, so NULL stays null; serverId below is read into an int with
                        // no null check.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        final int _tmpServerId;
                        _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpAuthority;
                        if (_cursor.isNull(_cursorIndexOfAuthority)) {
                            _tmpAuthority = null;
                        } else {
                            _tmpAuthority = _cursor.getString(_cursorIndexOfAuthority);
                        }
                        _item = new TRole(_tmpId,_tmpServerId,_tmpName,_tmpAuthority);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Both calls run even when mapping throws, so the cursor is closed and the
                    // pooled query released on every path.
                    _cursor.close();
                    statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Inserts all roles in one transaction using INSERT OR REPLACE, so a row that clashes on a key
     * is overwritten. Any exception rolls back the whole list.
     */
    @Override
    public Object insertAll(final List<TRole> roles, final Continuation<? super Unit> $completion) {
        // The true flag marks this callable as a transactional write for CoroutinesRoom.
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // `setTransactionSuccessful()` runs only if the write did not throw, while
                // `endTransaction()` always runs in `finally`.
                db.beginTransaction();
                try {
                    insertAdapter.insert(roles);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Removes every role row inside a transaction; an empty table is fine.
     */
    @Override
    public Object deleteAll(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Acquired before the transaction and released in finally after it, so the shared
                // statement is freed even on failure.
                final SupportSQLiteStatement _stmt = deleteAllQuery.acquire();
                db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                    deleteAllQuery.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Updates each role's row by id in one transaction. Roles whose id is null or not present
     * match no row and change nothing. A constraint violation aborts that UPDATE and the exception
     * rolls back the batch.
     */
    @Override
    public Object updateAll(final List<TRole> roles, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                db.beginTransaction();
                try {
                    // One UPDATE is bound and run per element, in list order.
                    updateAdapter.handleMultiple(roles);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Deletes the row whose id matches the role's id; the other fields are ignored, and a null id
     * deletes nothing.
     */
    @Override
    public Object delete(final TRole role, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                db.beginTransaction();
                try {
                    deleteAdapter.handle(role);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }
}
