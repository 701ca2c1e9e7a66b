/*
 * Stores Remix records in the Room-managed `remix` table and exposes each read and write as an
 * RxJava type that does no work until subscribed. The constructor builds three statement adapters.
 * Each adapter binds a Remix's fields in column order, storing the favorite flag as 1 or 0 and the
 * data object as JSON through the shared converter. The two read methods reverse that mapping row
 * by row. Every write runs in its own transaction. getLatest reads once per subscription, while
 * getAll re-runs its query whenever Room reports a change to the `remix` table.
 */
package app.data.remix;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import app.remix.model.Remix;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Is a RemoteDataSource, the interface under which the app's dependency setup registers the object
 * returned by AppDatabase.remixDao().
 */
public final class RemixDao implements RemoteDataSource {

    /**
     * All queries and transactions go through this database, and the three adapters are built on
     * the same one, so a write and its transaction share one connection context.
     */
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<Remix> __insertionAdapterOfRemix;
    public final EntityDeletionOrUpdateAdapter<Remix> __deletionAdapterOfRemix;
    public final EntityDeletionOrUpdateAdapter<Remix> __updateAdapterOfRemix;

    /**
     * One converter serves every write and read, so JSON produced in bind is parsed back by
     * fromJson under the same rules.
     */
    public final RemixJsonConverter typeConverter = new RemixJsonConverter();


    public RemixDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfRemix = new EntityInsertionAdapter<Remix>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) sends NULL instead of 0, so a Remix with remixId 0 gets an id
                // chosen by the database. A nonzero id such as 7 replaces the existing row 7
                // because of OR REPLACE.
                return "INSERT OR REPLACE INTO `remix` (`id`,`name`,`created_time`,`updated_time`,`is_favorite`,`data`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Remix value) {
                // Parameter indexes 1 to 6 follow the column list in createQuery; reordering one
                // without the other shifts every stored value.
                stmt.bindLong(1, value.remixId);
                if (value.name == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.name);
                }
                stmt.bindLong(3, value.createdTime);
                stmt.bindLong(4, value.getUpdatedTime());
                final int _tmp;
                // true is stored as 1 and false as 0; the readers treat any nonzero value as true.
                _tmp = value.isFavorite() ? 1 : 0;
                stmt.bindLong(5, _tmp);
                final String _tmp_1;
                // The data object is serialized to a JSON string; when the converter yields null,
                // the column is stored as NULL.
                _tmp_1 = typeConverter.toJson(value.data);
                if (_tmp_1 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_1);
                }
            }
        };
        this.__deletionAdapterOfRemix = new EntityDeletionOrUpdateAdapter<Remix>(__db) {
            @Override
            public String createQuery() {
                // Deletes by id only; the other fields of the given Remix are ignored, and an id
                // not in the table deletes nothing.
                return "DELETE FROM `remix` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Remix value) {
                stmt.bindLong(1, value.remixId);
            }
        };
        this.__updateAdapterOfRemix = new EntityDeletionOrUpdateAdapter<Remix>(__db) {
            @Override
            public String createQuery() {
                // Rewrites every column of the row whose id matches, binding 1 to 6 exactly as the
                // insert does. A Remix whose id is not in the table changes nothing. A constraint
                // failure aborts the statement instead of replacing a row.
                return "UPDATE OR ABORT `remix` SET `id` = ?,`name` = ?,`created_time` = ?,`updated_time` = ?,`is_favorite` = ?,`data` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Remix value) {
                stmt.bindLong(1, value.remixId);
                if (value.name == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.name);
                }
                stmt.bindLong(3, value.createdTime);
                stmt.bindLong(4, value.getUpdatedTime());
                final int _tmp;
                _tmp = value.isFavorite() ? 1 : 0;
                stmt.bindLong(5, _tmp);
                final String _tmp_1;
                _tmp_1 = typeConverter.toJson(value.data);
                if (_tmp_1 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_1);
                }
                // The WHERE clause uses the same remixId as index 1, so the row keeps its id.
                stmt.bindLong(7, value.remixId);
            }
        };
    }

    /**
     * On subscription, inserts inside a transaction and emits the row id from insertAndReturnId.
     * For a remixId of 0, that is the id the database assigned.
     */
    @Override
    public Single<Long> insert(final Remix remix) {
        return Single.fromCallable(new Callable<Long>() {
            @Override
            public Long call() {
                // If insertAndReturnId throws, setTransactionSuccessful is skipped, so
                // endTransaction rolls the write back and the Single signals the error.
                __db.beginTransaction();
                try {
                    long _result = __insertionAdapterOfRemix.insertAndReturnId(remix);
                    // Reached only when the insert returned without throwing. endTransaction() in the
                    // finally block runs on both success and exception.
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    /**
     * Completes once the delete statement has run, whether or not a row matched; returning null is
     * simply how a Callable<Void> finishes.
     */
    @Override
    public Completable delete(final Remix remix) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                __db.beginTransaction();
                try {
                    __deletionAdapterOfRemix.handle(remix);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    /**
     * Completes after the update; an exception from the statement skips setTransactionSuccessful,
     * so the transaction is undone and the error reaches the subscriber.
     */
    @Override
    public Completable update(final Remix remix) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                __db.beginTransaction();
                try {
                    __updateAdapterOfRemix.handle(remix);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    /**
     * Emits the remix with the highest updated_time, or completes empty when the table has no
     * rows, because Maybe.fromCallable treats a null return as empty. If two rows share the top
     * updated_time, the query does not fix which one comes back.
     */
    @Override
    public Maybe<Remix> getLatest() {
        final String _sql = "SELECT * FROM remix ORDER BY updated_time DESC LIMIT 1";
        // The SQL has no placeholders, hence zero bind arguments. The pooled statement is kept for
        // the callable's lifetime and released in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Callable<Remix> _callable = new Callable<Remix>() {
            @Override
            public Remix call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name on every run, so the column order of
                    // SELECT * does not matter, but a missing column throws before any row is
                    // read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
                    final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_time");
                    final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
                    final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
                    final Remix _result;
                    // Only the first row is read, and LIMIT 1 ensures there is at most one.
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
                        // Any nonzero stored value reads as true, which matches the 1 and 0
                        // written by the adapters.
                        _tmpIsFavorite = _tmp != 0;
                        final Remix.Data _tmpData;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfData);
                        // The JSON column goes back through the same converter that produced it on
                        // write.
                        _tmpData = typeConverter.fromJson(_tmp_1);
                        _result = new Remix(_tmpRemixId, _tmpName, _tmpCreatedTime, _tmpUpdatedTime, _tmpIsFavorite, _tmpData);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closing in finally releases the cursor even when a column lookup or the JSON
                    // conversion throws.
                    _cursor.close();
                }
            }

            // The statement is released only when the callable is garbage-collected, not after
            // each call, because the same callable runs again for every subscription.
            @Override
            public void finalize() {
                _statement.release();
            }
        };
        return Maybe.fromCallable(_callable);
    }

    /**
     * Returns a Flowable that queries on subscription and again each time Room invalidates the
     * `remix` table, emitting the whole table newest-created first. An empty table emits an empty
     * list rather than nothing.
     */
    @Override
    public Flowable<List<Remix>> getAll() {
        final String _sql = "SELECT * FROM remix ORDER BY created_time DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createFlowable(__db, false, new String[]{"remix"}, new Callable<List<Remix>>() {
            @Override
            public List<Remix> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
                    final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_time");
                    final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
                    final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
                    // The list is sized to the row count up front. moveToNext starts before the
                    // first row, so every row is visited in the query's order.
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

            // Kept alive by the Flowable for as long as it can re-query, so the statement is
            // released only once the callable is collected.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }
}
