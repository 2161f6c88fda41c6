package app.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.activity.p_2;
import c.a_2;
import i1.q_2;
import i1.s_2;
import m1.f_2;
import s6.Unit;
import w6.d_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each DAO method works only on the `question` table, through the statement helpers built in the
 * constructor.
 */
public final class QuestionDaoImpl implements QuestionDao {
    public final q_2 db;
    public final QuestionInsertAdapter insertAdapter;
    public final QuestionDeleteAdapter deleteAdapter;
    public final QuestionUpdateAdapter updateAdapter;
    public final QuestionDeleteAllQuery deleteAllQuery;

    /**
     * All four helpers share the handle passed in here, so they run against the same database as
     * the DAO.
     */
    public QuestionDaoImpl(q_2 __db) {
        this.db = __db;
        insertAdapter = new QuestionInsertAdapter(__db);
        deleteAdapter = new QuestionDeleteAdapter(__db);
        updateAdapter = new QuestionUpdateAdapter(__db);
        deleteAllQuery = new QuestionDeleteAllQuery(__db);
    }

    @Override
    public Object getAll(final d_2<? super List<TQuestion>> $completion) {
        // Rows come back in ascending `serverId` order, not in `id` or insertion order.
        final String sql = "SELECT * FROM question ORDER BY serverId ASC";
        // The SQL has no `?` placeholders, which is why the argument count passed here is 0.
        final s_2 statement = s_2.e(sql, 0);
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return p_2.j(db, cancellationSignal, new Callable<List<TQuestion>>() {
            @Override
            public List<TQuestion> call() throws Exception {
                // The cursor is opened inside the callable, so the query runs only when the
                // callable runs, not when `getAll` is called.
                final Cursor _cursor = a_2.r(db, statement);
                try {
                    // Column indexes are looked up by name once, before the loop, so the order of
                    // columns in `SELECT *` does not matter.
                    final int _cursorIndexOfId = p_2.m(_cursor, "id");
                    final int _cursorIndexOfServerId = p_2.m(_cursor, "serverId");
                    final int _cursorIndexOfContent = p_2.m(_cursor, "content");
                    final int _cursorIndexOfQuestionBankId = p_2.m(_cursor, "questionBankId");
                    final int _cursorIndexOfAnswerId = p_2.m(_cursor, "answerId");
                    final int _cursorIndexOfChoiceIds = p_2.m(_cursor, "choiceIds");
                    final int _cursorIndexOfDateCreated = p_2.m(_cursor, "dateCreated");
                    final int _cursorIndexOfLastUpdated = p_2.m(_cursor, "lastUpdated");
                    // The list is sized to the row count up front; an empty table gives an empty
                    // list, never null.
                    final List<TQuestion> _result = new ArrayList<TQuestion>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TQuestion _item;
                        final Integer _tmpId;
                        // A NULL `id` stays null here instead of becoming 0, because `getInt`
                        // would return 0 for NULL.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        final int _tmpServerId;
                        // `serverId`, `questionBankId` and `answerId` are read with no null check.
                        // A NULL in any of them would come back as 0.
                        _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
                        final String _tmpContent;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmpContent = null;
                        } else {
                            _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        }
                        final int _tmpQuestionBankId;
                        _tmpQuestionBankId = _cursor.getInt(_cursorIndexOfQuestionBankId);
                        final int _tmpAnswerId;
                        _tmpAnswerId = _cursor.getInt(_cursorIndexOfAnswerId);
                        final String _tmpChoiceIds;
                        if (_cursor.isNull(_cursorIndexOfChoiceIds)) {
                            _tmpChoiceIds = null;
                        } else {
                            _tmpChoiceIds = _cursor.getString(_cursorIndexOfChoiceIds);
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
                        _item = new TQuestion(_tmpId,_tmpServerId,_tmpContent,_tmpQuestionBankId,_tmpAnswerId,_tmpChoiceIds,_tmpDateCreated,_tmpLastUpdated);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    statement.h();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertAll(final List<TQuestion> questions, final d_2<? super Unit> $completion) {
        return p_2.k(db, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The calls in `c()`, `r()` and `m()` are ordered so that `r()` runs only if the
                // write did not throw, while `m()` always runs in `finally`.
                db.c();
                try {
                    insertAdapter.h(questions);
                    db.r();
                    return Unit.INSTANCE;
                } finally {
                    db.m();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAll(final d_2<? super Unit> $completion) {
        return p_2.k(db, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is taken before the `try` block and handed back in `finally`, so
                // it is returned even when the delete fails.
                final f_2 _stmt = deleteAllQuery.a();
                db.c();
                try {
                    // An empty table is not an error here; the delete simply removes nothing.
                    _stmt.D();
                    db.r();
                    return Unit.INSTANCE;
                } finally {
                    db.m();
                    deleteAllQuery.d(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object updateAll(final List<TQuestion> questions, final d_2<? super Unit> $completion) {
        return p_2.k(db, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                db.c();
                try {
                    updateAdapter.g(questions);
                    db.r();
                    return Unit.INSTANCE;
                } finally {
                    db.m();
                }
            }
        }, $completion);
    }

    @Override
    public Object insert(final TQuestion question, final d_2<? super Unit> $completion) {
        return p_2.k(db, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                db.c();
                try {
                    deleteAdapter.f(question);
                    db.r();
                    return Unit.INSTANCE;
                } finally {
                    db.m();
                }
            }
        }, $completion);
    }
}
