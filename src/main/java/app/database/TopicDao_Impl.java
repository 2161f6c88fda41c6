/*
 * Gives suspending access to the topic table. Each method packs its SQL into a Callable that
 * CoroutinesRoom.execute runs off the caller's thread, resuming the caller's continuation with the
 * result. The constructor builds the insert, update and delete adapters and the clear statement on
 * one database, and every call reuses them. getAll turns cursor rows into Topic objects ordered by
 * serverId. Writes commit only when setTransactionSuccessful is reached before endTransaction in
 * the finally block, so an exception leaves the table as it was.
 */
package app.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads and writes for the topic table. Every write
 * runs inside its own transaction.
 */
public final class TopicDao_Impl implements TopicDao {
  /**
   * Database that all adapters and the clear statement are bound to.
   */
  public final androidx.room.RoomDatabase __db;

  public final TopicInsertAdapter __insertionAdapterOfTopic;

  public final TopicDeleteAdapter __deletionAdapterOfTopic;

  public final TopicUpdateAdapter __updateAdapterOfTopic;

  /**
   * Compiled DELETE reused across deleteAll calls by acquiring and releasing it.
   */
  public final TopicClearStatement __preparedStmtOfDeleteAll;

  public TopicDao_Impl(final androidx.room.RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTopic = new TopicInsertAdapter(__db);
    this.__deletionAdapterOfTopic = new TopicDeleteAdapter(__db);
    this.__updateAdapterOfTopic = new TopicUpdateAdapter(__db);
    this.__preparedStmtOfDeleteAll = new TopicClearStatement(__db);
  }

  /**
   * Returns all topics ordered by serverId ascending, which is an integer order, so 2 comes before
   * 10. An empty table yields an empty list. The Object return is either the list or a suspension
   * marker, per the Kotlin suspend convention.
   */
  @Override
  public Object getAll(final kotlin.coroutines.Continuation<? super List<Topic>> continuation) {
    final String _sql = "SELECT * FROM topic ORDER BY serverId ASC";
    // No bind arguments, since the SQL has no placeholders. The pooled query is released in the
    // finally block.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The false flag runs the read outside a transaction, and the signal lets a cancelled
    // coroutine cancel it.
    return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Topic>>() {
      @Override
      public List<Topic> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          // All ten column indexes are resolved by name once, before the loop. A missing column
          // throws instead of shifting fields.
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfServerId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
          final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLanguageId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "languageId");
          final int _cursorIndexOfLevelId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "levelId");
          final int _cursorIndexOfQuestionBankId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "questionBankId");
          final int _cursorIndexOfNoOfQuestions = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "noOfQuestions");
          final int _cursorIndexOfContent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfDateCreated = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
          final int _cursorIndexOfLastUpdated = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          // Capacity equals the row count, so the list never regrows while being filled.
          final List<Topic> _result = new ArrayList<Topic>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Topic _item;
            final Integer _tmpId;
            // A NULL id stays a null Integer rather than becoming 0.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final int _tmpServerId;
            // serverId, languageId, levelId, questionBankId and noOfQuestions are read as plain
            // ints without null checks.
            _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpLanguageId;
            _tmpLanguageId = _cursor.getInt(_cursorIndexOfLanguageId);
            final int _tmpLevelId;
            _tmpLevelId = _cursor.getInt(_cursorIndexOfLevelId);
            final int _tmpQuestionBankId;
            _tmpQuestionBankId = _cursor.getInt(_cursorIndexOfQuestionBankId);
            final int _tmpNoOfQuestions;
            _tmpNoOfQuestions = _cursor.getInt(_cursorIndexOfNoOfQuestions);
            final String _tmpContent;
            // content, dateCreated and lastUpdated are nullable text. The dates come back as the
            // stored strings, unparsed.
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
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
            // Constructor arguments follow the column order used by the insert and update
            // adapters.
            _item = new Topic(_tmpId,_tmpServerId,_tmpName,_tmpLanguageId,_tmpLevelId,_tmpQuestionBankId,_tmpNoOfQuestions,_tmpContent,_tmpDateCreated,_tmpLastUpdated);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs even if mapping throws, so the cursor is closed and the pooled query is returned.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Inserts every topic inside one transaction with INSERT OR REPLACE, so a topic clashing on a
   * unique key replaces the stored row. One failing item skips setTransactionSuccessful and rolls
   * back the entire list. An empty list commits nothing.
   */
  @Override
  public Object insertAll(final List<Topic> topics, final kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTopic.insert(topics);
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Clears the topic table. The statement is acquired before beginTransaction and released in
   * finally after endTransaction, so it goes back to the pool on both success and failure.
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
   * Updates each topic by its id and discards the total affected-row count. Topics with a null id
   * change nothing. An OR ABORT constraint failure throws, the transaction stays unmarked, and
   * updates already applied in this list are rolled back.
   */
  @Override
  public Object updateAll(final List<Topic> topics, final kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfTopic.handleMultiple(topics);
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Deletes the row whose id matches topic.id. A null or absent id removes nothing and does not
   * throw.
   */
  @Override
  public Object delete(final Topic topic, final kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfTopic.handle(topic);
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }
}
