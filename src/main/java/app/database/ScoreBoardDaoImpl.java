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
 * DAO for the scoreBoard table. Every write runs inside __db.c() / __db.r() / __db.m(), and m()
 * sits in finally so a throwing write closes the transaction without the r() step.
 */
@SuppressWarnings({"unchecked", "deprecation", "CanBeFinal"})
public final class ScoreBoardDaoImpl implements ScoreBoardDao {
  public final q_2 __db;

  public final ScoreBoardInsertAdapter __insertAdapterOfScoreBoard;

  public final ScoreBoardUpdateAdapter __updateAdapterOfScoreBoard;

  public final ScoreBoardDeleteAll clearStatement;

  public ScoreBoardDaoImpl(q_2 __db) {
    this.__db = __db;
    this.__insertAdapterOfScoreBoard = new ScoreBoardInsertAdapter(__db);
    // The deletion adapter is built but not kept; no method here deletes a single row.
    new ScoreBoardDeletionAdapter(__db);
    this.__updateAdapterOfScoreBoard = new ScoreBoardUpdateAdapter(__db);
    this.clearStatement = new ScoreBoardDeleteAll(__db);
  }

  @Override
  public Object getAll(d_2<? super List<ScoreBoard>> continuation) {
    final String _sql = "SELECT * FROM scoreBoard";
    // The 0 is the number of bind arguments, matching the placeholder-free SQL.
    final s_2 _statement = s_2.e(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return p_2.j(__db, _cancellationSignal, new Callable<List<ScoreBoard>>() {
      @Override
      public List<ScoreBoard> call() {
        final Cursor _cursor = a_2.r(__db, _statement);
        try {
          // Columns are looked up by name, so SELECT * stays correct if the column order in the
          // table changes.
          final int _cursorIndexOfId = p_2.m(_cursor, "id");
          final int _cursorIndexOfLevelId = p_2.m(_cursor, "levelId");
          final int _cursorIndexOfTopicId = p_2.m(_cursor, "topicId");
          final int _cursorIndexOfRuns = p_2.m(_cursor, "runs");
          final int _cursorIndexOfWickets = p_2.m(_cursor, "wickets");
          final int _cursorIndexOfNoOfAttempts = p_2.m(_cursor, "noOfAttempts");
          final int _cursorIndexOfSynced = p_2.m(_cursor, "synced");
          // The cursor row count only sizes the list; an empty table returns an empty list, not
          // null.
          final List<ScoreBoard> _result = new ArrayList<ScoreBoard>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ScoreBoard _item;
            final Integer _tmpId;
            // id is nullable in the entity, so NULL is kept as null instead of read as 0 by
            // getInt.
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
            _tmp = _cursor.getInt(_cursorIndexOfSynced);
            // synced is stored as an integer; any non-zero value reads as true, matching the 1/0
            // written by the adapters.
            _tmpSynced = _tmp != 0;
            _item = new ScoreBoard(_tmpId,_tmpLevelId,_tmpTopicId,_tmpRuns,_tmpWickets,_tmpNoOfAttempts,_tmpSynced);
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
  public Object getUnsynced(d_2 continuation) {
    final String _sql = "SELECT * FROM scoreBoard WHERE synced=?";
    // One bind slot for the single ? in the WHERE clause.
    final s_2 _statement = s_2.e(_sql, 1);
    int _argIndex = 1;
    // 0 selects the rows that are not synced yet
    _statement.w(_argIndex, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Row mapping lives in ScoreBoardUnsyncedQuery, which also releases _statement when done.
    return p_2.j(__db, _cancellationSignal, new ScoreBoardUnsyncedQuery(this, _statement), continuation);
  }

  @Override
  public Object insertAll(final List<ScoreBoard> scoreBoards,
      d_2<? super g_2> continuation) {
    return p_2.k(__db, new Callable<g_2>() {
      @Override
      public g_2 call() {
        // Wrapping the batch in one transaction makes the whole list land or none of it.
        __db.c();
        try {
          __insertAdapterOfScoreBoard.h(scoreBoards);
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
        // The statement is taken before the transaction opens and handed back in finally after
        // m(), so it is returned even when the delete fails.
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
  public Object updateAll(final List<ScoreBoard> scoreBoards,
      d_2<? super g_2> continuation) {
    return p_2.k(__db, new Callable<g_2>() {
      @Override
      public g_2 call() {
        __db.c();
        try {
          // Rows whose id matches nothing are skipped silently by an UPDATE; no error is raised
          // for them.
          __updateAdapterOfScoreBoard.g(scoreBoards);
          __db.r();
          return g_2.a;
        } finally {
          __db.m();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final ScoreBoard scoreBoard, d_2<? super Integer> continuation) {
    return p_2.k(__db, new Callable<Integer>() {
      @Override
      public Integer call() {
        __db.c();
        try {
          // _total is the count of rows the update changed, 0 when no row has the given id.
          int _total =  __updateAdapterOfScoreBoard.f(scoreBoard);
          __db.r();
          return _total;
        } finally {
          __db.m();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final ScoreBoard scoreBoard, d_2<? super Long> continuation) {
    return p_2.k(__db, new Callable<Long>() {
      @Override
      public Long call() {
        __db.c();
        try {
          final ScoreBoardInsertAdapter _adapter = __insertAdapterOfScoreBoard;
          // bind and run the insert statement to get the new row id
          final f_2 _stmt = _adapter.a();
          long _result;
          try {
            _adapter.e(_stmt, scoreBoard);
            // W() runs the insert and yields the new row id, so a null id gets the one SQLite
            // assigns.
            _result = _stmt.W();
          } finally {
            // The statement goes back to the adapter even if binding or execution throws.
            _adapter.d(_stmt);
          }
          __db.r();
          return _result;
        } finally {
          __db.m();
        }
      }
    }, continuation);
  }
}
