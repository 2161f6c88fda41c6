/*
 * Reads and writes the content table through Room as suspending calls. Every method builds a
 * Callable and runs it through CoroutinesRoom.execute, which resumes the caller's continuation
 * with the outcome. Writes use the four helpers created once in the constructor on the shared
 * RoomDatabase, each inside an explicit transaction that is closed in finally. The read turns
 * cursor rows into Content objects column by column. Inserts replace rows that clash on a key,
 * updates and deletes match rows by id, and deleteAll empties the table.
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
 * DAO for the content table.
 */
@SuppressWarnings({"unchecked", "deprecation", "CanBeFinal"})
public final class ContentDaoImpl implements ContentDao {
  // Every helper and query in this class runs against this database.
  public final RoomDatabase __db;

  public final ContentInsertAdapter __insertAdapterOfContent;

  public final ContentDeletionAdapter __deletionAdapterOfContent;

  public final ContentUpdateAdapter __updateAdapterOfContent;

  // Compiled DELETE FROM content statement, reused across deleteAll calls through acquire() and
  // release().
  public final ContentDeleteAll __preparedStmtOfDeleteAll;

  public ContentDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfContent = new ContentInsertAdapter(__db);
    this.__deletionAdapterOfContent = new ContentDeletionAdapter(__db);
    this.__updateAdapterOfContent = new ContentUpdateAdapter(__db);
    this.__preparedStmtOfDeleteAll = new ContentDeleteAll(__db);
  }

  @Override
  public Object deleteAll(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // Taken before the transaction opens and released in finally after endTransaction(), so it
        // goes back even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // Removes every content row; the deleted-row count is ignored.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          // Unit is the Kotlin value the suspending interface expects for a call with no result.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateAll(final List<Content> contents, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          // Runs one UPDATE per element; the summed count of changed rows is discarded, and
          // elements with no matching id change nothing.
          __updateAdapterOfContent.handleMultiple(contents);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final Content content, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          // Removes the row whose id equals content.id; no match means zero rows change and no
          // exception.
          __deletionAdapterOfContent.handle(content);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAll(Continuation<? super List<Content>> continuation) {
    // No ORDER BY, so rows come in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM content";
    // Pooled query with no bind arguments; released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets the coroutine's cancellation stop the query while it runs.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Content>>() {
      @Override
      public List<Content> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is resolved once by name; a missing column throws instead of mapping
          // the wrong value.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "levelId");
          final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topicId");
          final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "languageId");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          // Presized to the row count; an empty table gives an empty list.
          final List<Content> _result = new ArrayList<Content>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Content _item;
            final Integer _tmpId;
            // id and path are nullable and map SQL NULL to null; levelId, topicId and languageId
            // are read as plain ints.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final int _tmpLevelId;
            _tmpLevelId = _cursor.getInt(_cursorIndexOfLevelId);
            final int _tmpTopicId;
            _tmpTopicId = _cursor.getInt(_cursorIndexOfTopicId);
            final int _tmpLanguageId;
            _tmpLanguageId = _cursor.getInt(_cursorIndexOfLanguageId);
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            _item = new Content(_tmpId,_tmpLevelId,_tmpTopicId,_tmpLanguageId,_tmpPath);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor, then returns the query to the pool, even if building a Content
          // throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<Content> contents, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          // One INSERT OR REPLACE per element, all inside one transaction, so a failure on any
          // element rolls back the whole list.
          __insertAdapterOfContent.insert(contents);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }
}
