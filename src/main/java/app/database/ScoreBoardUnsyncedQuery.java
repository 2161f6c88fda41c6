/*
 * Runs a scoreBoard query that is already bound and turns every result row into a ScoreBoard.
 * getUnsynced builds the query with synced bound to 0 and passes it here along with the DAO, whose
 * database this class reads through owner. The result is only the rows whose synced column is
 * exactly 0, so each returned item has synced false. The query is released once call() finishes,
 * so each instance is good for a single call().
 */
package app.database;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ScoreBoardUnsyncedQuery implements Callable<List<ScoreBoard>> {
  // Supplies the database through owner.__db, so the query runs on the DAO's connection setup.
  public final ScoreBoardDaoImpl owner;

  // Already bound by the caller; this class only runs and releases it.
  public final RoomSQLiteQuery statement;

  public ScoreBoardUnsyncedQuery(final ScoreBoardDaoImpl owner,
      final RoomSQLiteQuery statement) {
    this.owner = owner;
    this.statement = statement;
  }

  @Override
  public List<ScoreBoard> call() {
    // The final null passes no cancellation signal to this cursor query.
    final Cursor _cursor = DBUtil.query(owner.__db, statement, false, null);
    try {
      // Column indexes are looked up once by name; a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "levelId");
      final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topicId");
      final int _cursorIndexOfRuns = CursorUtil.getColumnIndexOrThrow(_cursor, "runs");
      final int _cursorIndexOfWickets = CursorUtil.getColumnIndexOrThrow(_cursor, "wickets");
      final int _cursorIndexOfNoOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfAttempts");
      final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
      // Presized to the match count; with no unsynced rows the list is empty, not null.
      final List<ScoreBoard> _result = new ArrayList<ScoreBoard>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ScoreBoard _item;
        final Integer _tmpId;
        // id is the only nullable column read here; SQL NULL becomes a null Integer.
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
        // Non-zero reads as true; with the bound filter, every row here holds 0, so _tmpSynced
        // comes out false.
        _tmp = _cursor.getInt(_cursorIndexOfSynced);
        _tmpSynced = _tmp != 0;
        _item = new ScoreBoard(_tmpId,_tmpLevelId,_tmpTopicId,_tmpRuns,_tmpWickets,_tmpNoOfAttempts,_tmpSynced);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor closed first, then the pooled query released, both even if mapping throws; after
      // this, statement must not be used again.
      _cursor.close();
      statement.release();
    }
  }
}
