/*
 * Implements audio-table access with Room: a reactive query that lists every row by position, and
 * write methods that each run one statement adapter inside a transaction. The constructor builds
 * three adapters (insert-or-replace, update by id and delete by id) that bind an AudioItem's
 * fields to statement slots, and the write methods reach them through the shared RoomDatabase.
 * Every write is wrapped in Completable.fromCallable or Single.fromCallable, so nothing touches
 * the database until a caller subscribes, and the caller's scheduler decides the thread.
 */
package app.data.remix;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.remix.model.AudioItem;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class AudioDaoImpl implements AudioDao {

    /**
     * Shared by the Flowable query and every write callable; all transactions begin and end on it.
     */
    public final RoomDatabase db;
    /**
     * Writes all six columns with INSERT OR REPLACE; used by insertAll and insertAudio.
     */
    public final EntityInsertionAdapter<AudioItem> insertionAdapter;
    /**
     * Rewrites every column of the row whose id matches the item's own id.
     */
    public final EntityDeletionOrUpdateAdapter<AudioItem> updateAdapter;
    /**
     * Deletes by id alone; the other fields of the passed item are ignored.
     */
    public final EntityDeletionOrUpdateAdapter<AudioItem> deletionAdapter;

    @NotNull
    public Flowable<List<AudioItem>> getAllAudio() {
        int argCount = 0;
        // Zero arguments because the SQL has no placeholders. The acquired query is reused on each
        // re-run of the callable and handed back in finalize below.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM audio ORDER BY position ASC", argCount);
        String[] tableNames;
        // RxRoom watches these tables, so any write to audio makes the Flowable re-run the query
        // and emit a fresh list.
        tableNames = new String[]{"audio"};

        Callable callable = (Callable)(new Callable() {
            @NotNull
            public final List call() {
                // A null CancellationSignal means the read cannot be cancelled partway.
                Cursor cursor = DBUtil.query(AudioDaoImpl.this.db, query, false, (CancellationSignal)null);

                List result;
                try {
                    // Column indexes are looked up once per run; a missing column throws before
                    // any row is read.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int _cursorIndexOfResName = CursorUtil.getColumnIndexOrThrow(cursor, "res");
                    int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(cursor, "path");
                    int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(cursor, "color");
                    int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(cursor, "position");
                    // Sized to the row count, so an empty table yields an empty list rather than
                    // null.
                    List _result = (List)(new ArrayList(cursor.getCount()));

                    while(cursor.moveToNext()) {
                        long id = cursor.getLong(_cursorIndexOfId);
                        String name = cursor.getString(_cursorIndexOfName);
                        String resName = cursor.getString(_cursorIndexOfResName);
                        String path = cursor.getString(_cursorIndexOfPath);
                        int color = cursor.getInt(_cursorIndexOfColor);
                        int position = cursor.getInt(_cursorIndexOfPosition);
                        // Text columns may come back null; color and position are read as ints.
                        AudioItem item = new AudioItem(id, name, resName, path, color, position);
                        _result.add(item);
                    }

                    result = _result;
                } finally {
                    // Closed in finally so that a failing row mapping still releases the cursor.
                    cursor.close();
                }

                return result;
            }

            public void finalize() {
                // The pooled query is returned only when this callable is finalized, because the
                // Flowable may run the same query many times before then.
                query.release();
            }
        });
        // Emits the first list on subscription and another after each change to audio; false means
        // the reads do not run inside a transaction.
        Flowable flowable = RxRoom.createFlowable(this.db, false, tableNames, callable);
        return flowable;
    }

    @NotNull
    public Completable insertAll(@NotNull final List<AudioItem> audio) {
        Completable completable = Completable.fromCallable((Callable)(new Callable() {
            public final Object call() {
                // If the adapter throws, setTransactionSuccessful is skipped, so endTransaction
                // rolls back every row of the list and the Completable signals the error.
                AudioDaoImpl.this.db.beginTransaction();

                try {
                    // Binds and runs the insert once per item; an empty list writes nothing and
                    // still completes.
                    AudioDaoImpl.this.insertionAdapter.insert((Iterable)audio);
                    AudioDaoImpl.this.db.setTransactionSuccessful();
                } finally {
                    AudioDaoImpl.this.db.endTransaction();
                }

                // The returned null is discarded; a Completable only signals completion or error.
                return null;
            }
        }));
        return completable;
    }

    @NotNull
    public Single<Long> insertAudio(@NotNull final AudioItem audio) {
        Single single = Single.fromCallable((Callable)(new Callable() {
            public final Long call() {
                AudioDaoImpl.this.db.beginTransaction();

                long id;
                try {
                    id = AudioDaoImpl.this.insertionAdapter.insertAndReturnId(audio);
                    AudioDaoImpl.this.db.setTransactionSuccessful();
                } finally {
                    AudioDaoImpl.this.db.endTransaction();
                }

                // Read after endTransaction, so the id is emitted only once the transaction has
                // ended without error.
                return id;
            }
        }));
        return single;
    }

    @NotNull
    public Completable updateAll(@NotNull final List<AudioItem> audio) {
        Completable completable = Completable.fromCallable((Callable)(new Callable() {
            public final Object call() {
                AudioDaoImpl.this.db.beginTransaction();

                try {
                    // Runs the update once per item in one transaction; an item whose id matches
                    // no row changes nothing and raises no error.
                    AudioDaoImpl.this.updateAdapter.handleMultiple((Iterable)audio);
                    AudioDaoImpl.this.db.setTransactionSuccessful();
                } finally {
                    AudioDaoImpl.this.db.endTransaction();
                }

                return null;
            }
        }));
        return completable;
    }

    @NotNull
    public Completable updateAudio(@NotNull final AudioItem audio) {
        Completable completable = Completable.fromCallable((Callable)(new Callable() {
            public final Object call() {
                AudioDaoImpl.this.db.beginTransaction();

                try {
                    // Touches at most one row, the one found by the item's id.
                    AudioDaoImpl.this.updateAdapter.handle(audio);
                    AudioDaoImpl.this.db.setTransactionSuccessful();
                } finally {
                    AudioDaoImpl.this.db.endTransaction();
                }

                return null;
            }
        }));
        return completable;
    }

    @NotNull
    public Completable deleteAudio(@NotNull final AudioItem audio) {
        Completable completable = Completable.fromCallable((Callable)(new Callable() {
            public final Object call() {
                AudioDaoImpl.this.db.beginTransaction();

                try {
                    // Only the id is bound; deleting an id that is not stored changes nothing.
                    AudioDaoImpl.this.deletionAdapter.handle(audio);
                    AudioDaoImpl.this.db.setTransactionSuccessful();
                } finally {
                    AudioDaoImpl.this.db.endTransaction();
                }

                return null;
            }
        }));
        return completable;
    }

    public AudioDaoImpl(@NotNull RoomDatabase __db) {
        // Each adapter supplies its SQL through createQuery and fills the statement slots through
        // bind.
        this.db = __db;
        this.insertionAdapter = new EntityInsertionAdapter<AudioItem>(__db) {
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL; OR REPLACE overwrites an existing row
                // with the same key instead of failing.
                return "INSERT OR REPLACE INTO `audio` (`id`,`name`,`res`,`path`,`color`,`position`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            public void bind(@NotNull SupportSQLiteStatement stmt, @NotNull  AudioItem value) {
                // Slot numbers follow the column order in the SQL: 1 id, 2 name, 3 res, 4 path, 5
                // color, 6 position.
                stmt.bindLong(1, value.getAudioId());
                // Nullable text fields bind SQL NULL rather than passing null to bindString.
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }

                if (value.getResName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getResName());
                }

                if (value.getPath() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPath());
                }

                stmt.bindLong(5, (long)value.getColor());
                stmt.bindLong(6, (long)value.getPosition());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<AudioItem>(__db) {
            public String createQuery() {
                // OR ABORT makes a constraint failure throw, which skips setTransactionSuccessful
                // in the caller and rolls the transaction back.
                return "UPDATE OR ABORT `audio` SET `id` = ?,`name` = ?,`res` = ?,`path` = ?,`color` = ?,`position` = ? WHERE `id` = ?";
            }

            public void bind(@NotNull SupportSQLiteStatement stmt, @NotNull AudioItem value) {
                stmt.bindLong(1, value.getAudioId());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }

                if (value.getResName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getResName());
                }

                if (value.getPath() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPath());
                }

                stmt.bindLong(5, (long)value.getColor());
                stmt.bindLong(6, (long)value.getPosition());
                // Slot 7 is the WHERE key and reuses the id from slot 1, so an update never moves
                // a row to another id.
                stmt.bindLong(7, value.getAudioId());
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<AudioItem>(__db) {
            public String createQuery() {
                return "DELETE FROM `audio` WHERE `id` = ?";
            }

            public void bind(@NotNull SupportSQLiteStatement stmt, @NotNull AudioItem value) {
                stmt.bindLong(1, value.getAudioId());
            }
        };
    }

    public static final EntityInsertionAdapter access$getInsertionAdapter$p(AudioDaoImpl $this) {
        return $this.insertionAdapter;
    }

    public static final EntityDeletionOrUpdateAdapter access$getUpdateAdapter$p(AudioDaoImpl $this) {
        return $this.updateAdapter;
    }
}
