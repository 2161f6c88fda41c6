package app.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.activity.p_2;

import c.a_2;
import i1.q_2;
import i1.s_2;
import m1.f_2;
import s6.g_2;
import w6.d_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO for the choice table; all writes commit only after r(), and m() in finally closes the
 * transaction.
 */
@SuppressWarnings({"unchecked", "deprecation", "CanBeFinal"})
public final class ChoiceDaoImpl implements ChoiceDao {
  public final q_2 __db;

  public final ChoiceInsertAdapter __insertAdapterOfChoice;

  public final ChoiceDeletionAdapter __deletionAdapterOfChoice;

  public final ChoiceUpdateAdapter __updateAdapterOfChoice;

  public final ChoiceDeleteAll clearStatement;

  public ChoiceDaoImpl(q_2 __db) {
    this.__db = __db;
    this.__insertAdapterOfChoice = new ChoiceInsertAdapter(__db);
    this.__deletionAdapterOfChoice = new ChoiceDeletionAdapter(__db);
    this.__updateAdapterOfChoice = new ChoiceUpdateAdapter(__db);
    this.clearStatement = new ChoiceDeleteAll(__db);
  }

  @Override
  public Object getAll(d_2<? super List<Choice>> continuation) {
    // Results are ordered by serverId, not by the local id.
    final String _sql = "SELECT * FROM choice ORDER BY serverId ASC";
    final s_2 _statement = s_2.e(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return p_2.j(__db, _cancellationSignal, new Callable<List<Choice>>() {
      @Override
      public List<Choice> call() {
        final Cursor _cursor = a_2.r(__db, _statement);
        try {
          final int _cursorIndexOfId = p_2.m(_cursor, "id");
          final int _cursorIndexOfServerId = p_2.m(_cursor, "serverId");
          final int _cursorIndexOfContent = p_2.m(_cursor, "content");
          final int _cursorIndexOfQuestionId = p_2.m(_cursor, "questionId");
          final List<Choice> _result = new ArrayList<Choice>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Choice _item;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final int _tmpServerId;
            _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
            final String _tmpContent;
            // content may be NULL and is kept as null rather than an empty string.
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
          _cursor.close();
          _statement.h();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<Choice> choices, d_2<? super g_2> continuation) {
    return p_2.k(__db, new Callable<g_2>() {
      @Override
      public g_2 call() {
        __db.c();
        try {
          // The whole list is inserted in one transaction; a failure partway keeps none of it.
          __insertAdapterOfChoice.h(choices);
          __db.r();
          return g_2.a;
        } finally {
          __db.m();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(d_2<? super g_2> continuation) {
    return p_2.k(__db, new Callable<g_2>() {
      @Override
      public g_2 call() {
        // The statement is returned to clearStatement in finally after the transaction ends, even
        // on failure.
        final f_2 _stmt = clearStatement.a();
        __db.c();
        try {
          _stmt.D();
          __db.r();
          return g_2.a;
        } finally {
          __db.m();
          clearStatement.d(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateAll(final List<Choice> choices, d_2<? super g_2> continuation) {
    return p_2.k(__db, new Callable<g_2>() {
      @Override
      public g_2 call() {
        __db.c();
        try {
          // Choices whose id is absent from the table are skipped without error.
          __updateAdapterOfChoice.g(choices);
          __db.r();
          return g_2.a;
        } finally {
          __db.m();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final Choice choice, d_2<? super g_2> continuation) {
    return p_2.k(__db, new Callable<g_2>() {
      @Override
      public g_2 call() {
        __db.c();
        try {
          // A choice with a null id binds NULL and deletes nothing.
          __deletionAdapterOfChoice.f(choice);
          __db.r();
          return g_2.a;
        } finally {
          __db.m();
        }
      }
    }, continuation);
  }
}
