/*
 * Reads and writes the choice table through Room as suspending calls. Each public method wraps its
 * work in a Callable and passes it to CoroutinesRoom.execute, which runs it off the caller's
 * thread and resumes the given continuation with the result. The constructor builds one insert,
 * delete, update and delete-all helper per instance, all on the same RoomDatabase, and the write
 * methods reuse them. Reads turn each cursor row into a new Choice. Writes hand Choice objects to
 * the helpers, which bind their fields into prepared SQL.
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
 * DAO for the choice table; all writes commit only after setTransactionSuccessful(), and
 * endTransaction() in finally closes the transaction.
 */
@SuppressWarnings({"unchecked", "deprecation", "CanBeFinal"})
public final class ChoiceDaoImpl implements ChoiceDao {
  // Shared by every helper built in the constructor; each query and transaction in this class goes
  // through it.
  public final RoomDatabase __db;

  public final ChoiceInsertAdapter __insertAdapterOfChoice;

  public final ChoiceDeletionAdapter __deletionAdapterOfChoice;

  public final ChoiceUpdateAdapter __updateAdapterOfChoice;

  // Compiled DELETE FROM choice statement, borrowed with acquire() and given back with release()
  // on each deleteAll call.
  public final ChoiceDeleteAll clearStatement;

  public ChoiceDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfChoice = new ChoiceInsertAdapter(__db);
    this.__deletionAdapterOfChoice = new ChoiceDeletionAdapter(__db);
    this.__updateAdapterOfChoice = new ChoiceUpdateAdapter(__db);
    this.clearStatement = new ChoiceDeleteAll(__db);
  }

  @Override
  public Object getAll(Continuation<? super List<Choice>> continuation) {
    // Rows come back sorted by serverId, lowest first; rows with equal serverId have no fixed
    // order among themselves.
    final String _sql = "SELECT * FROM choice ORDER BY serverId ASC";
    // Takes a query with zero bind arguments from Room's shared pool; it must be released, which
    // the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets the running query be cancelled when the awaiting coroutine is cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false means the read runs without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Choice>>() {
      @Override
      public List<Choice> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name once, before the loop; a missing column throws
          // IllegalArgumentException rather than reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
          // Presized to the row count; an empty table yields an empty list, never null.
          final List<Choice> _result = new ArrayList<Choice>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Choice _item;
            final Integer _tmpId;
            // id and content may be SQL NULL and map to Java null, while serverId and questionId
            // are read as plain ints.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final int _tmpServerId;
            _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final int _tmpQuestionId;
            _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
            _item = new Choice(_tmpId,_tmpServerId,_tmpContent,_tmpQuestionId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the pooled query goes back, and both happen even when
          // mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<Choice> choices, Continuation<? super Unit> continuation) {
    // true sends the write to Room's transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          // Binds and runs the insert once per list element; an empty list commits a transaction
          // that changes nothing, and a row that throws ends the transaction without success, so
          // earlier rows from the same call are rolled back.
          __insertAdapterOfChoice.insert(choices);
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
        // Borrowed before the transaction and released in finally after endTransaction(), so the
        // shared statement is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = clearStatement.acquire();
        __db.beginTransaction();
        try {
          // Removes every row; the count of deleted rows it returns is discarded.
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
  public Object updateAll(final List<Choice> choices, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          // Runs one UPDATE per element and sums the changed rows, but that total is dropped;
          // elements whose id matches no row change nothing and raise no error.
          __updateAdapterOfChoice.handleMultiple(choices);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final Choice choice, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          // Deletes the row whose id equals choice.id; if none matches, zero rows change and
          // nothing is thrown.
          __deletionAdapterOfChoice.handle(choice);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }
}
