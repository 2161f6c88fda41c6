package app.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.activity.p_2;

import c.a_2;
import i1.q_2;
import i1.s_2;
import s6.g_2;
import w6.d_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO for the content table, exposing only reads and bulk inserts.
 */
@SuppressWarnings({"unchecked", "deprecation", "CanBeFinal"})
public final class ContentDaoImpl implements ContentDao {
  public final q_2 __db;

  public final ContentInsertAdapter __insertAdapterOfContent;

  public ContentDaoImpl(q_2 __db) {
    this.__db = __db;
    this.__insertAdapterOfContent = new ContentInsertAdapter(__db);
    // These adapters are built but not kept; no method here uses them.
    new ContentDeletionAdapter(__db);
    new ContentUpdateAdapter(__db);
    new ContentDeleteAll(__db);
  }

  @Override
  public Object getAll(d_2<? super List<Content>> continuation) {
    final String _sql = "SELECT * FROM content";
    final s_2 _statement = s_2.e(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return p_2.j(__db, _cancellationSignal, new Callable<List<Content>>() {
      @Override
      public List<Content> call() {
        final Cursor _cursor = a_2.r(__db, _statement);
        try {
          final int _cursorIndexOfId = p_2.m(_cursor, "id");
          final int _cursorIndexOfLevelId = p_2.m(_cursor, "levelId");
          final int _cursorIndexOfTopicId = p_2.m(_cursor, "topicId");
          final int _cursorIndexOfLanguageId = p_2.m(_cursor, "languageId");
          final int _cursorIndexOfPath = p_2.m(_cursor, "path");
          // An empty table yields an empty list.
          final List<Content> _result = new ArrayList<Content>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Content _item;
            final Integer _tmpId;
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
            // path may be NULL and is kept as null.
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
          _cursor.close();
          _statement.h();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<Content> contents, d_2<? super g_2> continuation) {
    return p_2.k(__db, new Callable<g_2>() {
      @Override
      public g_2 call() {
        __db.c();
        try {
          // All contents are inserted in one transaction; if one fails, the batch is discarded.
          __insertAdapterOfContent.h(contents);
          __db.r();
          return g_2.a;
        } finally {
          __db.m();
        }
      }
    }, continuation);
  }
}
