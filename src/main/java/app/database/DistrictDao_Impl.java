/*
 * Implements the district data calls as suspending functions. Each method wraps its SQL work in a
 * Callable and hands it, with the caller's continuation, to CoroutinesRoom.execute, which runs it
 * away from the calling thread. The constructor builds one insert, update and delete adapter and
 * one clear statement on the same database, and the write methods reuse them on every call. Reads
 * map cursor rows to District objects sorted by name. Writes open a transaction and mark it
 * successful only after the statement finishes, then end it in a finally block, so a thrown error
 * rolls the change back.
 */
package app.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class DistrictDao_Impl implements DistrictDao {
  /**
   * Shared database that every adapter and the clear statement below are bound to, so they all use
   * its single transaction state.
   */
  public final androidx.room.RoomDatabase __db;

  public final DistrictInsertAdapter __insertionAdapterOfDistrict;

  public final DistrictDeleteAdapter __deletionAdapterOfDistrict;

  public final DistrictUpdateAdapter __updateAdapterOfDistrict;

  /**
   * Compiled DELETE statement that each deleteAll call acquires and releases, so it is not
   * prepared again.
   */
  public final DistrictClearStatement __preparedStmtOfDeleteAll;

  public DistrictDao_Impl(final androidx.room.RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDistrict = new DistrictInsertAdapter(__db);
    this.__deletionAdapterOfDistrict = new DistrictDeleteAdapter(__db);
    this.__updateAdapterOfDistrict = new DistrictUpdateAdapter(__db);
    this.__preparedStmtOfDeleteAll = new DistrictClearStatement(__db);
  }

  /**
   * Suspends until all district rows are read, ordered by districtName ascending; SQLite places
   * NULL names first. An empty table yields an empty list, not null. The Object return follows the
   * Kotlin suspend convention: it is either the list or a suspension marker.
   */
  @Override
  public Object getAll(final kotlin.coroutines.Continuation<? super List<District>> continuation) {
    final String _sql = "SELECT * FROM district ORDER BY districtName ASC";
    // Uses zero bind arguments because the query has no placeholders. The pooled query object must
    // be released after use, which the finally block does.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The false flag means the read runs outside a transaction. The cancellation signal lets a
    // cancelled coroutine cancel the work.
    return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<District>>() {
      @Override
      public List<District> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop. A missing column throws
          // rather than reading the wrong field.
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfServerId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
          final int _cursorIndexOfStateId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "stateId");
          final int _cursorIndexOfDistrictName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "districtName");
          final int _cursorIndexOfDistrictNameHindi = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "districtNameHindi");
          // Capacity is the row count, so the list does not grow while it fills.
          final List<District> _result = new ArrayList<District>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final District _item;
            final Integer _tmpId;
            // id is nullable, so SQL NULL becomes a null Integer rather than 0.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final int _tmpServerId;
            // serverId and stateId are read as plain ints, with no null check.
            _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
            final int _tmpStateId;
            _tmpStateId = _cursor.getInt(_cursorIndexOfStateId);
            final String _tmpDistrictName;
            if (_cursor.isNull(_cursorIndexOfDistrictName)) {
              _tmpDistrictName = null;
            } else {
              _tmpDistrictName = _cursor.getString(_cursorIndexOfDistrictName);
            }
            final String _tmpDistrictNameHindi;
            if (_cursor.isNull(_cursorIndexOfDistrictNameHindi)) {
              _tmpDistrictNameHindi = null;
            } else {
              _tmpDistrictNameHindi = _cursor.getString(_cursorIndexOfDistrictNameHindi);
            }
            _item = new District(_tmpId,_tmpServerId,_tmpStateId,_tmpDistrictName,_tmpDistrictNameHindi);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the statement run even if mapping throws, which
          // returns the pooled query for reuse.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Inserts every district in one transaction with INSERT OR REPLACE, so a row that conflicts on a
   * unique key is replaced. If any insert throws, setTransactionSuccessful is skipped and
   * endTransaction rolls back the whole batch. An empty list commits an empty transaction.
   */
  @Override
  public Object insertAll(final List<District> districts, final kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDistrict.insert(districts);
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Removes all districts. The shared statement is acquired before the transaction begins and
   * handed back in the finally block after it ends, so it returns to the pool on failure too.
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
   * Updates each district matched by its id. The row count from handleMultiple is discarded. A
   * district with a null id matches no row. Under UPDATE OR ABORT a constraint failure throws, and
   * because the transaction is never marked successful, earlier updates in the same list are
   * rolled back too.
   */
  @Override
  public Object updateAll(final List<District> districts, final kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfDistrict.handleMultiple(districts);
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Deletes the row whose id equals district.id. A null id binds NULL and removes nothing, and a
   * missing row is not an error.
   */
  @Override
  public Object delete(final District district, final kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfDistrict.handle(district);
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }
}
