/*
 * Exposes suspending reads and writes for the state table. Every method builds a Callable and
 * passes it to CoroutinesRoom.execute with the caller's continuation, so the SQL runs away from
 * the calling thread. The constructor creates one insert, update and delete adapter plus a clear
 * statement on the same database, and these are reused across calls. getAll maps cursor rows into
 * State objects sorted by name. Each write brackets its adapter call with beginTransaction and
 * endTransaction and commits only if setTransactionSuccessful is reached.
 */
package app.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class StateDao_Impl implements StateDao {
  /**
   * Database shared by all adapters and the clear statement, so their work joins its transactions.
   */
  public final androidx.room.RoomDatabase __db;

  public final StateInsertAdapter __insertionAdapterOfState;

  public final StateDeleteAdapter __deletionAdapterOfState;

  public final StateUpdateAdapter __updateAdapterOfState;

  /**
   * Compiled DELETE that deleteAll acquires per call and releases afterwards.
   */
  public final StateClearStatement __preparedStmtOfDeleteAll;

  public StateDao_Impl(final androidx.room.RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfState = new StateInsertAdapter(__db);
    this.__deletionAdapterOfState = new StateDeleteAdapter(__db);
    this.__updateAdapterOfState = new StateUpdateAdapter(__db);
    this.__preparedStmtOfDeleteAll = new StateClearStatement(__db);
  }

  /**
   * Returns every state ordered by stateName ascending, with NULL names first as in SQLite. An
   * empty table gives an empty list. The Object result is the Kotlin suspend convention: either
   * the list or a suspension marker.
   */
  @Override
  public Object getAll(final kotlin.coroutines.Continuation<? super List<State>> continuation) {
    final String _sql = "SELECT * FROM state ORDER BY stateName ASC";
    // Zero arguments, because the SQL has no placeholders. The pooled query is released in the
    // finally block below.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The false flag runs the read outside a transaction, and the signal lets coroutine
    // cancellation stop it.
    return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<State>>() {
      @Override
      public List<State> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved by column name once per query. An absent column throws instead of
          // misreading data.
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfServerId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
          final int _cursorIndexOfStateName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "stateName");
          final int _cursorIndexOfStateNameHindi = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "stateNameHindi");
          // Pre-sized to the row count to avoid regrowth.
          final List<State> _result = new ArrayList<State>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final State _item;
            final Integer _tmpId;
            // A NULL id is kept as a null Integer, not turned into 0.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final int _tmpServerId;
            // serverId is read as an int without a null check.
            _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
            final String _tmpStateName;
            if (_cursor.isNull(_cursorIndexOfStateName)) {
              _tmpStateName = null;
            } else {
              _tmpStateName = _cursor.getString(_cursorIndexOfStateName);
            }
            final String _tmpStateNameHindi;
            if (_cursor.isNull(_cursorIndexOfStateNameHindi)) {
              _tmpStateNameHindi = null;
            } else {
              _tmpStateNameHindi = _cursor.getString(_cursorIndexOfStateNameHindi);
            }
            _item = new State(_tmpId,_tmpServerId,_tmpStateName,_tmpStateNameHindi);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs even when mapping fails, so the cursor closes and the pooled query returns.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Writes all states in one transaction using INSERT OR REPLACE, so a state clashing on a unique
   * key replaces the stored row. A failure on any item skips setTransactionSuccessful, and
   * endTransaction rolls the whole list back.
   */
  @Override
  public Object insertAll(final List<State> states, final kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfState.insert(states);
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Empties the state table. The statement is acquired before beginTransaction and released in
   * finally after endTransaction, so it is returned whether or not the delete succeeds.
   */
  @Override
  public Object deleteAll(final kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Rewrites each state in the list by matching its id, and ignores the affected-row count. Null
   * ids update nothing. An aborted update throws, which leaves the transaction unmarked, so prior
   * updates in the batch are undone.
   */
  @Override
  public Object updateAll(final List<State> states, final kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfState.handleMultiple(states);
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Removes the single row keyed by state.id. A null or unknown id deletes nothing and raises no
   * error.
   */
  @Override
  public Object delete(final State state, final kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfState.handle(state);
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }
}
