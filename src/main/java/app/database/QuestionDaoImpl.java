/*
 * Gives suspending read and write access to the question table through Room, wrapping each
 * operation in a Callable run by CoroutinesRoom.execute. The constructor creates insert, update
 * and delete adapters plus a shared delete-all statement over one database, and the write methods
 * delegate to them. getAll maps every row into a TQuestion, ordered by serverId. Each write starts
 * a transaction, marks it successful only after its statement completes, and ends it in finally,
 * so a failure leaves the table unchanged.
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

public final class QuestionDaoImpl implements QuestionDao {
    /**
     * Shared by every operation; the adapters are constructed over this same instance, so their
     * statements run inside the transactions this class opens on it.
     */
    public final RoomDatabase db;
    public final QuestionInsertAdapter insertAdapter;
    public final QuestionDeleteAdapter deleteAdapter;
    public final QuestionUpdateAdapter updateAdapter;
    /**
     * Single reusable DELETE statement; callers must release what they acquire so the shared
     * instance can be used again.
     */
    public final QuestionDeleteAllQuery deleteAllQuery;

    /**
     * All helpers are built here, before any DAO method can be called.
     */
    public QuestionDaoImpl(RoomDatabase __db) {
        this.db = __db;
        insertAdapter = new QuestionInsertAdapter(__db);
        deleteAdapter = new QuestionDeleteAdapter(__db);
        updateAdapter = new QuestionUpdateAdapter(__db);
        deleteAllQuery = new QuestionDeleteAllQuery(__db);
    }

    /**
     * Returns all questions sorted by serverId ascending; for example, rows with serverIds 30, 10,
     * 20 come back as 10, 20, 30. No rows gives an empty list. The false flag runs the read
     * outside a transaction.
     */
    @Override
    public Object getAll(final Continuation<? super List<TQuestion>> $completion) {
        final String sql = "SELECT * FROM question ORDER BY serverId ASC";
        // Takes a pooled query with no bind arguments; release in the finally block returns it to
        // the pool.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        // Passed to CoroutinesRoom.execute, which cancels it when the awaiting coroutine is
        // cancelled.
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(db, false, cancellationSignal, new Callable<List<TQuestion>>() {
            @Override
            public List<TQuestion> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, statement, false, null);
                try {
                    // Indices are resolved by column name once, so the loop does not depend on the
                    // column order of SELECT *; an absent column throws IllegalArgumentException
                    // here.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
                    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfQuestionBankId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionBankId");
                    final int _cursorIndexOfAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "answerId");
                    final int _cursorIndexOfChoiceIds = CursorUtil.getColumnIndexOrThrow(_cursor, "choiceIds");
                    final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
                    final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
                    // Pre-sized to the row count so the list never needs to grow while rows are
                    // added.
                    final List<TQuestion> _result = new ArrayList<TQuestion>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TQuestion _item;
                        final Integer _tmpId;
                        // id is boxed, so a NULL column stays null instead of reading as 0.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        final int _tmpServerId;
                        // serverId, questionBankId and answerId are read into ints without an
                        // isNull check, while the other columns keep null.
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
                        // Arguments follow the order of TQuestion's constructor, which differs
                        // from the order the columns were read only in naming, not in position.
                        _item = new TQuestion(_tmpId,_tmpServerId,_tmpContent,_tmpQuestionBankId,_tmpAnswerId,_tmpChoiceIds,_tmpDateCreated,_tmpLastUpdated);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Runs even if mapping a row throws, so the cursor is always closed and the
                    // query returned to its pool.
                    _cursor.close();
                    statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Inserts every question in a single transaction with INSERT OR REPLACE, so a row that clashes
     * on a key is overwritten instead of raising an error. If any insert throws, the whole batch
     * is rolled back.
     */
    @Override
    public Object insertAll(final List<TQuestion> questions, final Continuation<? super Unit> $completion) {
        // The true flag asks CoroutinesRoom to treat the callable as a transactional write.
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // `setTransactionSuccessful()` runs only if the write did not throw, while
                // `endTransaction()` always runs in `finally`.
                db.beginTransaction();
                try {
                    insertAdapter.insert(questions);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Deletes every question row in one transaction; an empty table just deletes nothing.
     */
    @Override
    public Object deleteAll(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Acquired outside the transaction and released in finally after it ends, so the
                // shared statement is freed even when the delete fails.
                final SupportSQLiteStatement _stmt = deleteAllQuery.acquire();
                db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                    deleteAllQuery.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Updates each question's row by id inside one transaction. A null id, or an id missing from
     * the table, matches no row and is skipped silently. A constraint violation aborts that
     * UPDATE, and the thrown exception rolls back every earlier update in the batch.
     */
    @Override
    public Object updateAll(final List<TQuestion> questions, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                db.beginTransaction();
                try {
                    // Runs the adapter's UPDATE once per element, in list order.
                    updateAdapter.handleMultiple(questions);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Deletes the single row matching the entity's id. Only id is bound, so the other fields are
     * irrelevant, and a null id deletes nothing.
     */
    @Override
    public Object delete(final TQuestion question, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                db.beginTransaction();
                try {
                    deleteAdapter.handle(question);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }
}
