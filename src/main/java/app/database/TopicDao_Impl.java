package app.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads and writes for the topic table, although the class implements LanguageDao. Every write
 * runs inside its own transaction.
 */
public final class TopicDao_Impl implements LanguageDao {
  public final i1.q_2 __db;

  public final TopicInsertAdapter __insertionAdapterOfTopic;

  public final TopicDeleteAdapter __deletionAdapterOfTopic;

  public final TopicUpdateAdapter __updateAdapterOfTopic;

  public final TopicClearStatement __preparedStmtOfDeleteAll;

  /**
   * The adapters and the clear statement are built once here and share this object's database.
   */
  public TopicDao_Impl(final i1.q_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfTopic = new TopicInsertAdapter(__db);
    this.__deletionAdapterOfTopic = new TopicDeleteAdapter(__db);
    this.__updateAdapterOfTopic = new TopicUpdateAdapter(__db);
    this.__preparedStmtOfDeleteAll = new TopicClearStatement(__db);
  }

  @Override
  public Object getAll(final w6.d_2<? super List<Topic>> continuation) {
    // Rows are sorted by serverId rather than by name, unlike the state and district reads.
    final String _sql = "SELECT * FROM topic ORDER BY serverId ASC";
    final i1.s_2 _statement = i1.s_2.e(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return androidx.activity.p_2.j(__db, _cancellationSignal, new Callable<List<Topic>>() {
      @Override
      public List<Topic> call() throws Exception {
        // The cursor and the statement are both released in the finally block, even when mapping a
        // row throws.
        final Cursor _cursor = c.a_2.r(__db, _statement);
        try {
          // Column indexes are looked up by name once. The Topic constructor takes these ten
          // values in the order shown below.
          final int _cursorIndexOfId = androidx.activity.p_2.m(_cursor, "id");
          final int _cursorIndexOfServerId = androidx.activity.p_2.m(_cursor, "serverId");
          final int _cursorIndexOfName = androidx.activity.p_2.m(_cursor, "name");
          final int _cursorIndexOfLanguageId = androidx.activity.p_2.m(_cursor, "languageId");
          final int _cursorIndexOfLevelId = androidx.activity.p_2.m(_cursor, "levelId");
          final int _cursorIndexOfQuestionBankId = androidx.activity.p_2.m(_cursor, "questionBankId");
          final int _cursorIndexOfNoOfQuestions = androidx.activity.p_2.m(_cursor, "noOfQuestions");
          final int _cursorIndexOfContent = androidx.activity.p_2.m(_cursor, "content");
          final int _cursorIndexOfDateCreated = androidx.activity.p_2.m(_cursor, "dateCreated");
          final int _cursorIndexOfLastUpdated = androidx.activity.p_2.m(_cursor, "lastUpdated");
          // The list is sized to the row count up front; an empty table gives an empty list.
          final List<Topic> _result = new ArrayList<Topic>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Topic _item;
            final Integer _tmpId;
            // id is nullable, so a SQL NULL maps to a null Integer.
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
            final int _tmpLanguageId;
            // The four integer columns have no null check, so NULL reads as 0. For example, a NULL
            // noOfQuestions gives 0.
            _tmpLanguageId = _cursor.getInt(_cursorIndexOfLanguageId);
            final int _tmpLevelId;
            _tmpLevelId = _cursor.getInt(_cursorIndexOfLevelId);
            final int _tmpQuestionBankId;
            _tmpQuestionBankId = _cursor.getInt(_cursorIndexOfQuestionBankId);
            final int _tmpNoOfQuestions;
            _tmpNoOfQuestions = _cursor.getInt(_cursorIndexOfNoOfQuestions);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            // dateCreated and lastUpdated are kept as raw strings; nothing here parses them.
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
            _item = new Topic(_tmpId,_tmpServerId,_tmpName,_tmpLanguageId,_tmpLevelId,_tmpQuestionBankId,_tmpNoOfQuestions,_tmpContent,_tmpDateCreated,_tmpLastUpdated);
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
  public Object insert(final List<Topic> topics, final w6.d_2<? super s6.g_2> continuation) {
    return androidx.activity.p_2.k(__db, new Callable<s6.g_2>() {
      @Override
      public s6.g_2 call() throws Exception {
        // The whole list is written in one transaction, so a failure partway leaves no rows
        // written.
        __db.c();
        try {
          __insertionAdapterOfTopic.h(topics);
          // Success must be marked before the end call in finally, or the writes are rolled back.
          __db.r();
          return s6.g_2.a;
        } finally {
          __db.m();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final w6.d_2<? super s6.g_2> continuation) {
    return androidx.activity.p_2.k(__db, new Callable<s6.g_2>() {
      @Override
      public s6.g_2 call() throws Exception {
        // The clear statement is taken before the transaction and handed back in finally, so it
        // can be reused.
        final m1.f_2 _stmt = __preparedStmtOfDeleteAll.a();
        __db.c();
        try {
          _stmt.D();
          __db.r();
          return s6.g_2.a;
        } finally {
          __db.m();
          __preparedStmtOfDeleteAll.d(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final List<Topic> topics, final w6.d_2<? super s6.g_2> continuation) {
    return androidx.activity.p_2.k(__db, new Callable<s6.g_2>() {
      @Override
      public s6.g_2 call() throws Exception {
        // Updates match rows on id, so an entity whose row is missing changes nothing.
        __db.c();
        try {
          __updateAdapterOfTopic.g(topics);
          __db.r();
          return s6.g_2.a;
        } finally {
          __db.m();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final Topic topic, final w6.d_2<? super s6.g_2> continuation) {
    return androidx.activity.p_2.k(__db, new Callable<s6.g_2>() {
      @Override
      public s6.g_2 call() throws Exception {
        __db.c();
        try {
          // Delete matches on id; an entity with a null id deletes nothing.
          __deletionAdapterOfTopic.f(topic);
          __db.r();
          return s6.g_2.a;
        } finally {
          __db.m();
        }
      }
    }, continuation);
  }
}
