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
 * Each DAO method works only on the `role` table, through the statement helpers built in the
 * constructor.
 */
public final class RoleDaoImpl implements RoleDao2 {
    public final q_2 db;
    public final RoleInsertAdapter insertAdapter;
    public final RoleDeleteAdapter deleteAdapter;
    public final RoleUpdateAdapter updateAdapter;
    public final RoleDeleteAllQuery deleteAllQuery;

    /**
     * All four helpers share the handle passed in here, so they run against the same database as
     * the DAO.
     */
    public RoleDaoImpl(q_2 __db) {
        this.db = __db;
        insertAdapter = new RoleInsertAdapter(__db);
        deleteAdapter = new RoleDeleteAdapter(__db);
        updateAdapter = new RoleUpdateAdapter(__db);
        deleteAllQuery = new RoleDeleteAllQuery(__db);
    }

    @Override
    public Object getAll(final d_2<? super List<TRole>> $completion) {
        // Rows come back in ascending `serverId` order, not in `id` or insertion order.
        final String sql = "SELECT * FROM role ORDER BY serverId ASC";
        // The SQL has no `?` placeholders, which is why the argument count passed here is 0.
        final s_2 statement = s_2.e(sql, 0);
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return p_2.j(db, cancellationSignal, new Callable<List<TRole>>() {
            @Override
            public List<TRole> call() throws Exception {
                final Cursor _cursor = a_2.r(db, statement);
                try {
                    // Column indexes are looked up by name once, before the loop, so the order of
                    // columns in `SELECT *` does not matter.
                    final int _cursorIndexOfId = p_2.m(_cursor, "id");
                    final int _cursorIndexOfServerId = p_2.m(_cursor, "serverId");
                    final int _cursorIndexOfName = p_2.m(_cursor, "name");
                    final int _cursorIndexOfAuthority = p_2.m(_cursor, "authority");
                    // The list is sized to the row count up front; an empty table gives an empty
                    // list, never null.
                    final List<TRole> _result = new ArrayList<TRole>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TRole _item;
                        final Integer _tmpId;
                        // A NULL `id` stays null here instead of becoming 0, because `getInt`
                        // would return 0 for NULL.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        final int _tmpServerId;
                        // `serverId` is read with no null check. A NULL in this column would come
                        // back as 0.
                        _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpAuthority;
                        if (_cursor.isNull(_cursorIndexOfAuthority)) {
                            _tmpAuthority = null;
                        } else {
                            _tmpAuthority = _cursor.getString(_cursorIndexOfAuthority);
                        }
                        _item = new TRole(_tmpId,_tmpServerId,_tmpName,_tmpAuthority);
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
    public Object insertAll(final List<TRole> roles, final d_2<? super Unit> $completion) {
        return p_2.k(db, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The calls in `c()`, `r()` and `m()` are ordered so that `r()` runs only if the
                // write did not throw, while `m()` always runs in `finally`.
                db.c();
                try {
                    insertAdapter.h(roles);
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
    public Object updateAll(final List<TRole> roles, final d_2<? super Unit> $completion) {
        return p_2.k(db, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                db.c();
                try {
                    updateAdapter.g(roles);
                    db.r();
                    return Unit.INSTANCE;
                } finally {
                    db.m();
                }
            }
        }, $completion);
    }

    @Override
    public Object insert(final TRole role, final d_2<? super Unit> $completion) {
        return p_2.k(db, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                db.c();
                try {
                    deleteAdapter.f(role);
                    db.r();
                    return Unit.INSTANCE;
                } finally {
                    db.m();
                }
            }
        }, $completion);
    }
}
