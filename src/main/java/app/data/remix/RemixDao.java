package app.data.remix;

import android.database.Cursor;

import c.f.b.b.g.a.oh1;

import f.t.h_2;
import f.t.j_2;
import f.t.l_2;

import h.b.i_2;
import h.b.n;

import app.remix.model.Remix;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data source for the `remix` table. Each operation wraps its SQL in a Callable, so the statements
 * run on whatever thread invokes call(), not necessarily on the thread that called these methods.
 */
public final class RemixDao implements RemoteDataSource {

    public final h_2 __db;
    public final f.t.c_2<Remix> __insertionAdapterOfRemix;
    public final f.t.b<Remix> __deletionAdapterOfRemix;
    public final f.t.b<Remix> __updateAdapterOfRemix;

    /**
     * One converter serves the `data` column on both writes and reads, so toJson and fromJson must
     * stay inverses or stored remixes come back altered.
     */
    public final RemixJsonConverter typeConverter = new RemixJsonConverter();


    public RemixDao(h_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfRemix = new f.t.c_2<Remix>(__db) {
            @Override
            public String c() {
                // nullif(?, 0) binds NULL when remixId is 0, so a new remix can carry id 0 and,
                // with an integer primary key, SQLite assigns the id. OR REPLACE makes an insert
                // with an existing id overwrite that row instead of failing.
                return "INSERT OR REPLACE INTO `remix` (`id`,`name`,`created_time`,`updated_time`,`is_favorite`,`data`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void a(f.v.a.f_2 stmt, Remix value) {
                // Binding indexes follow the column list order: 1 id, 2 name, 3 created_time, 4
                // updated_time, 5 is_favorite, 6 data.
                stmt.a(1, value.remixId);
                if (value.name == null) {
                    stmt.a(2);
                } else {
                    stmt.a(2, value.name);
                }
                stmt.a(3, value.createdTime);
                stmt.a(4, value.getUpdatedTime());
                final int _tmp;
                // Booleans are stored as 1 or 0. Reads treat any non-zero value as true.
                _tmp = value.isFavorite() ? 1 : 0;
                stmt.a(5, _tmp);
                final String _tmp_1;
                _tmp_1 = typeConverter.toJson(value.data);
                // A null JSON result is bound as SQL NULL rather than passed as a string.
                if (_tmp_1 == null) {
                    stmt.a(6);
                } else {
                    stmt.a(6, _tmp_1);
                }
            }
        };
        this.__deletionAdapterOfRemix = new f.t.b<Remix>(__db) {
            @Override
            public String c() {
                // Only remixId is used and the other fields of the passed Remix are ignored. An id
                // with no row deletes nothing.
                return "DELETE FROM `remix` WHERE `id` = ?";
            }

            @Override
            public void a(f.v.a.f_2 stmt, Remix value) {
                stmt.a(1, value.remixId);
            }
        };
        this.__updateAdapterOfRemix = new f.t.b<Remix>(__db) {
            @Override
            public String c() {
                // The id is set to the same value it is matched on, so this statement cannot
                // change a row's id. An update for an id with no row changes nothing. OR ABORT
                // stops the statement on a constraint violation.
                return "UPDATE OR ABORT `remix` SET `id` = ?,`name` = ?,`created_time` = ?,`updated_time` = ?,`is_favorite` = ?,`data` = ? WHERE `id` = ?";
            }

            @Override
            public void a(f.v.a.f_2 stmt, Remix value) {
                stmt.a(1, value.remixId);
                if (value.name == null) {
                    stmt.a(2);
                } else {
                    stmt.a(2, value.name);
                }
                stmt.a(3, value.createdTime);
                stmt.a(4, value.getUpdatedTime());
                final int _tmp;
                _tmp = value.isFavorite() ? 1 : 0;
                stmt.a(5, _tmp);
                final String _tmp_1;
                _tmp_1 = typeConverter.toJson(value.data);
                if (_tmp_1 == null) {
                    stmt.a(6);
                } else {
                    stmt.a(6, _tmp_1);
                }
                // Parameter 7 is the WHERE id and must stay equal to parameter 1.
                stmt.a(7, value.remixId);
            }
        };
    }

    @Override
    public n<Long> insert(final Remix remix) {
        return n.a(new Callable<Long>() {
            @Override
            public Long call() {
                __db.c();
                try {
                    long _result = __insertionAdapterOfRemix.a(remix);
                    // Reached only when the insert returned without throwing. The e() call in the
                    // finally block runs on both success and exception.
                    __db.m();
                    return _result;
                } finally {
                    __db.e();
                }
            }
        });
    }

    @Override
    public h.b.a delete(final Remix remix) {
        return h.b.a.a(new Callable<Void>() {
            @Override
            public Void call() {
                __db.c();
                try {
                    __deletionAdapterOfRemix.a(remix);
                    __db.m();
                    return null;
                } finally {
                    __db.e();
                }
            }
        });
    }

    @Override
    public h.b.a update(final Remix remix) {
        return h.b.a.a(new Callable<Void>() {
            @Override
            public Void call() {
                __db.c();
                try {
                    __updateAdapterOfRemix.a(remix);
                    __db.m();
                    return null;
                } finally {
                    __db.e();
                }
            }
        });
    }

    @Override
    public h.b.f_2<Remix> getLatest() {
        // Picks the newest row by updated_time, at most one. Ties are returned in an unspecified
        // order.
        final String _sql = "SELECT * FROM remix ORDER BY updated_time DESC LIMIT 1";
        final j_2 _statement = j_2.a(_sql, 0);
        final Callable<Remix> _callable = new Callable<Remix>() {
            @Override
            public Remix call() {
                final Cursor _cursor = f.t.q.b.a(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = e.a.a.b.a.a(_cursor, "id");
                    final int _cursorIndexOfName = e.a.a.b.a.a(_cursor, "name");
                    final int _cursorIndexOfCreatedTime = e.a.a.b.a.a(_cursor, "created_time");
                    final int _cursorIndexOfUpdatedTime = e.a.a.b.a.a(_cursor, "updated_time");
                    final int _cursorIndexOfIsFavorite = e.a.a.b.a.a(_cursor, "is_favorite");
                    final int _cursorIndexOfData = e.a.a.b.a.a(_cursor, "data");
                    final Remix _result;
                    if (_cursor.moveToFirst()) {
                        final long _tmpRemixId;
                        _tmpRemixId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final long _tmpCreatedTime;
                        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
                        final long _tmpUpdatedTime;
                        _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
                        final boolean _tmpIsFavorite;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
                        _tmpIsFavorite = _tmp != 0;
                        final Remix.Data _tmpData;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfData);
                        _tmpData = typeConverter.fromJson(_tmp_1);
                        _result = new Remix(_tmpRemixId, _tmpName, _tmpCreatedTime, _tmpUpdatedTime, _tmpIsFavorite, _tmpData);
                    } else {
                        // An empty table yields null rather than an exception.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closed in the finally block so a throwing converter does not leak the
                    // cursor.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.b();
            }
        };
        h.b.u.b.b.a(_callable, "callable is null");
        return oh1.a((h.b.f_2) new h.b.u.e.c.c_2<Remix>(_callable));
    }

    @Override
    public i_2<List<Remix>> getAll() {
        // Sorted by created_time, unlike getLatest, which picks by updated_time. Editing a remix
        // does not move it in this list.
        final String _sql = "SELECT * FROM remix ORDER BY created_time DESC";
        final j_2 _statement = j_2.a(_sql, 0);
        return l_2.a(__db, false, new String[]{"remix"}, new Callable<List<Remix>>() {
            @Override
            public List<Remix> call() {
                final Cursor _cursor = f.t.q.b.a(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = e.a.a.b.a.a(_cursor, "id");
                    final int _cursorIndexOfName = e.a.a.b.a.a(_cursor, "name");
                    final int _cursorIndexOfCreatedTime = e.a.a.b.a.a(_cursor, "created_time");
                    final int _cursorIndexOfUpdatedTime = e.a.a.b.a.a(_cursor, "updated_time");
                    final int _cursorIndexOfIsFavorite = e.a.a.b.a.a(_cursor, "is_favorite");
                    final int _cursorIndexOfData = e.a.a.b.a.a(_cursor, "data");
                    // Presized to the row count. An empty table gives an empty list, never null.
                    final List<Remix> _result = new ArrayList<Remix>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Remix _item;
                        final long _tmpRemixId;
                        _tmpRemixId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final long _tmpCreatedTime;
                        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
                        final long _tmpUpdatedTime;
                        _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
                        final boolean _tmpIsFavorite;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
                        _tmpIsFavorite = _tmp != 0;
                        final Remix.Data _tmpData;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfData);
                        _tmpData = typeConverter.fromJson(_tmp_1);
                        _item = new Remix(_tmpRemixId, _tmpName, _tmpCreatedTime, _tmpUpdatedTime, _tmpIsFavorite, _tmpData);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.b();
            }
        });
    }
}
