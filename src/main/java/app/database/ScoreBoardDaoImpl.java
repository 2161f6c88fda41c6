/*
 * Reads and writes the scoreBoard table through Room as suspending calls that
 * CoroutinesRoom.execute runs off the caller's thread. Score rows carry a synced flag stored as 0
 * or 1. getAll returns every row, and getUnsynced hands a pre-bound query to
 * ScoreBoardUnsyncedQuery, which returns only the rows still marked 0. Single-row update and
 * insert return the changed-row count and the new row id. The batch and delete operations return
 * Unit. The insert, delete, update and delete-all helpers are built once in the constructor and
 * share one RoomDatabase with the queries.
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

/**
 * DAO for the scoreBoard table. Every write runs inside __db.beginTransaction() / __db.setTransactionSuccessful() / __db.endTransaction(), and
 * endTransaction() sits in finally so a throwing write closes the transaction without setTransactionSuccessful().
 */
@SuppressWarnings({"unchecked", "deprecation", "CanBeFinal"})
public final class ScoreBoardDaoImpl implements ScoreBoardDao {
  // Also read by ScoreBoardUnsyncedQuery through its owner reference, so that query runs against
  // the same database.
  public final RoomDatabase __db;

  public final ScoreBoardInsertAdapter __insertAdapterOfScoreBoard;

  public final ScoreBoardDeletionAdapter __deletionAdapterOfScoreBoard;

  public final ScoreBoardUpdateAdapter __updateAdapterOfScoreBoard;

  // Compiled DELETE FROM scoreBoard statement reused by deleteAll through acquire() and release().
  public final ScoreBoardDeleteAll clearStatement;

  public ScoreBoardDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfScoreBoard = new ScoreBoardInsertAdapter(__db);
    this.__deletionAdapterOfScoreBoard = new ScoreBoardDeletionAdapter(__db);
    this.__updateAdapterOfScoreBoard = new ScoreBoardUpdateAdapter(__db);
    this.clearStatement = new ScoreBoardDeleteAll(__db);
  }

  @Override
  public Object getAll(Continuation<? super List<ScoreBoard>> continuation) {
    // No ORDER BY, so rows come back in the order SQLite returns them.
    final String _sql = "SELECT * FROM scoreBoard";
    // Pooled query with no bind arguments, released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ScoreBoard>>() {
      @Override
      public List<ScoreBoard> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved once by name before the loop; a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "levelId");
          final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topicId");
          final int _cursorIndexOfRuns = CursorUtil.getColumnIndexOrThrow(_cursor, "runs");
          final int _cursorIndexOfWickets = CursorUtil.getColumnIndexOrThrow(_cursor, "wickets");
          final int _cursorIndexOfNoOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfAttempts");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
          // Presized to the row count; an empty table gives an empty list.
          final List<ScoreBoard> _result = new ArrayList<ScoreBoard>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ScoreBoard _item;
            final Integer _tmpId;
            // Only id is nullable here; the four counters and levelId and topicId are read as
            // plain ints.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final int _tmpLevelId;
            _tmpLevelId = _cursor.getInt(_cursorIndexOfLevelId);
            final int _tmpTopicId;
            _tmpTopicId = _cursor.getInt(_cursorIndexOfTopicId);
            final int _tmpRuns;
            _tmpRuns = _cursor.getInt(_cursorIndexOfRuns);
            final int _tmpWickets;
            _tmpWickets = _cursor.getInt(_cursorIndexOfWickets);
            final int _tmpNoOfAttempts;
            _tmpNoOfAttempts = _cursor.getInt(_cursorIndexOfNoOfAttempts);
            final boolean _tmpSynced;
            final int _tmp;
            // Any non-zero value reads as true, so 1 becomes true and 0 becomes false.
            _tmp = _cursor.getInt(_cursorIndexOfSynced);
            _tmpSynced = _tmp != 0;
            _item = new ScoreBoard(_tmpId,_tmpLevelId,_tmpTopicId,_tmpRuns,_tmpWickets,_tmpNoOfAttempts,_tmpSynced);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cursor closed, then the query returned to the pool, even if mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getUnsynced(Continuation continuation) {
    final String _sql = "SELECT * FROM scoreBoard WHERE synced=?";
    // The 1 reserves one bind slot for the synced placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // 0 selects the rows that are not synced yet
    _statement.bindLong(_argIndex, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The bound query passes to ScoreBoardUnsyncedQuery, which runs it and releases it, so it must
    // not be reused after this call.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new ScoreBoardUnsyncedQuery(this, _statement), continuation);
  }

  @Override
  public Object insertAll(final List<ScoreBoard> scoreBoards,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          // One INSERT OR REPLACE per element in one transaction; a failure on any element rolls
          // back the whole list.
          __insertAdapterOfScoreBoard.insert(scoreBoards);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // The statement is taken before the transaction opens and handed back in finally after
        // endTransaction(), so it is returned even when the delete fails.
        final SupportSQLiteStatement _stmt = clearStatement.acquire();
        __db.beginTransaction();
        try {
          // Removes every row; the deleted-row count is dropped.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          clearStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateAll(final List<ScoreBoard> scoreBoards,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          // Runs one UPDATE per element; the total of changed rows is discarded, and an exception
          // from any element rolls back the batch.
          __updateAdapterOfScoreBoard.handleMultiple(scoreBoards);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final ScoreBoard scoreBoard, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          // Deletes the row whose id equals scoreBoard.id; no match changes nothing and throws
          // nothing.
          __deletionAdapterOfScoreBoard.handle(scoreBoard);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final ScoreBoard scoreBoard, Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() {
        __db.beginTransaction();
        try {
          // handle() returns the number of rows the UPDATE changed: 1 when a row with that id
          // exists, 0 when none does or the id is null.
          int _total =  __updateAdapterOfScoreBoard.handle(scoreBoard);
          __db.setTransactionSuccessful();
          // The count is returned only after setTransactionSuccessful(), so the caller sees it
          // only for a committed update.
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final ScoreBoard scoreBoard, Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() {
        __db.beginTransaction();
        try {
          // The single insert is done by hand, not through the adapter's list insert, so the row
          // id from executeInsert() can be returned.
          final ScoreBoardInsertAdapter _adapter = __insertAdapterOfScoreBoard;
          // bind and run the insert statement to get the new row id
          final SupportSQLiteStatement _stmt = _adapter.acquire();
          long _result;
          try {
            _adapter.bind(_stmt, scoreBoard);
            // executeInsert() runs the insert and yields the new row id, so a null id gets the one SQLite
            // assigns.
            _result = _stmt.executeInsert();
          } finally {
            // The adapter's statement goes back in this inner finally whether or not the insert
            // throws, before the transaction closes.
            _adapter.release(_stmt);
          }
          __db.setTransactionSuccessful();
          // executeInsert() gives -1 when no row was inserted, and that value is passed back
          // unchanged.
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }
}
