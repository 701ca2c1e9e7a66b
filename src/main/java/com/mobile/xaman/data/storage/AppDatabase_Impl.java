/*
 * Concrete Room database for the remix and audio tables at schema version 1. RoomDatabase.init
 * calls createOpenHelper and createInvalidationTracker; the open helper's delegate creates, drops
 * and validates the two tables and forwards lifecycle events to the callbacks in mCallbacks. The
 * invalidation tracker watches both tables so observed queries refresh after writes,
 * clearAllTables empties them, and the two DAO accessors each build their object once under the
 * instance's lock and reuse it.
 */
package com.mobile.xaman.data.storage;

import android.content.Context;
import android.database.Cursor;

import app.util.AppUtils;
import app.data.remix.AudioDao;
import app.data.remix.AudioDaoImpl;
import app.data.remix.RemixDao;
import app.data.remix.RemoteDataSource;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so the unlocked null check in each accessor sees a DAO fully published by another
     * thread.
     */
    public volatile AudioDao audioDao;
    public volatile RemoteDataSource remixDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 1 is the schema version. On open, RoomOpenHelper compares the hash stored in
        // room_master_table with the first hash given below, falling back to the second, to tell
        // whether the file matches this schema.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Both tables use AUTOINCREMENT ids, so SQLite keeps the highest id in
                // sqlite_sequence and does not reuse the ids of deleted rows.
                db.execSQL("CREATE TABLE IF NOT EXISTS `remix` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `created_time` INTEGER NOT NULL, `updated_time` INTEGER NOT NULL, `is_favorite` INTEGER NOT NULL, `data` TEXT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `audio` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `res` TEXT NOT NULL, `path` TEXT NOT NULL, `color` INTEGER NOT NULL, `position` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 keeps a single row; its hash must equal the
                // identity hash passed to RoomOpenHelper or opening fails.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3c8bbb9745eb8cd5b8fad48b4c89d883')");
            }

            // Drops both tables, then calls onDestructiveMigration on each entry of mCallbacks in
            // list order. The loop is skipped when mCallbacks is null.
            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `remix`");
                db.execSQL("DROP TABLE IF EXISTS `audio`");
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            // Runs only when the file is first created, after createAllTables; callbacks are
            // called in list order.
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            // Keeps the opened database and starts the invalidation tracker on it, so observed
            // queries are told when the remix or audio table changes.
            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                AppDatabase_Impl.this.mDatabase = db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            // Runs before migrations. Trigger names are read into a list and the cursor is closed
            // before any DROP runs, so the schema is not changed while the cursor over
            // sqlite_master is open. Only triggers whose names start with room_fts_content_sync_
            // are dropped; all others stay.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                List list = new ArrayList();
                Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
                try {
                    while (cursor.moveToNext()) {
                        list.add(cursor.getString(0));
                    }
                } finally {
                    cursor.close();
                }
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    String str = (String) it.next();
                    if (str.startsWith("room_fts_content_sync_")) {
                        String sql = AppUtils.concatStrings("DROP TRIGGER IF EXISTS ", str);
                        db.execSQL(sql);
                    }
                }
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Each Column gives the name, type, NOT NULL flag, position in the primary key (1
                // for id, 0 for the rest), default value and a flag marking it as declared by the
                // entity.
                HashMap hashMap = new HashMap(6);
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap.put("created_time", new TableInfo.Column("created_time", "INTEGER", true, 0, null, 1));
                hashMap.put("updated_time", new TableInfo.Column("updated_time", "INTEGER", true, 0, null, 1));
                hashMap.put("is_favorite", new TableInfo.Column("is_favorite", "INTEGER", true, 0, null, 1));
                hashMap.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, 1));
                // Empty foreign-key and index sets: any index or foreign key found on the table
                // makes the comparison fail.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo remixTable = new TableInfo("remix", hashMap, hashSet, hashSet2);
                // TableInfo.read takes the actual table shape from the open file; a mismatch
                // returns a failed result holding the expected and found shapes, and audio is not
                // checked once remix fails.
                TableInfo existingRemix = TableInfo.read(db, "remix");
                if (!remixTable.equals(existingRemix)) {
                    return new RoomOpenHelper.ValidationResult(false, "remix(com.mobile.xaman.domain.model.Remix).\n Expected:\n" + remixTable + "\n Found:\n" + existingRemix);
                }
                HashMap hashMap2 = new HashMap(6);
                hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap2.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap2.put("res", new TableInfo.Column("res", "TEXT", true, 0, null, 1));
                hashMap2.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
                hashMap2.put("color", new TableInfo.Column("color", "INTEGER", true, 0, null, 1));
                hashMap2.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(0);
                TableInfo audioTable = new TableInfo("audio", hashMap2, hashSet3, hashSet4);
                TableInfo existingAudio = TableInfo.read(db, "audio");
                // Validation succeeds only when both tables match.
                if (audioTable.equals(existingAudio)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "audio(com.mobile.xaman.domain.model.AudioItem).\n Expected:\n" + audioTable + "\n Found:\n" + existingAudio);
            }
        }, "3c8bbb9745eb8cd5b8fad48b4c89d883", "7a22d88abd10fdbebc06ba99b2fcdf71");
        Context context = config.context;
        String name = config.name;
        // The open helper factory from the configuration builds the SQLite helper for the named
        // file, with openHelper as its callback.
        if (context != null) {
            return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build());
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are mapped; only the two named tables are tracked.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "remix", "audio");
    }

    /**
     * Deletes every row of both tables in one transaction, then checkpoints the log and, outside a
     * transaction, compacts the file.
     */
    @Override
    public void clearAllTables() {
        // Throws on the main thread, since AppDatabase sets allowMainThreadQueries to false.
        super.assertNotMainThread();
        SupportSQLiteDatabase database = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            database.execSQL("DELETE FROM `remix`");
            database.execSQL("DELETE FROM `audio`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs first, so the deletes are committed, or rolled back on failure,
            // before the checkpoint and VACUUM.
            super.endTransaction();
            // A full checkpoint writes the write-ahead log back into the main file; the returned
            // cursor is closed at once because only the side effect is needed.
            database.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when this call sits inside
            // an outer transaction that is still open.
            if (!database.inTransaction()) {
                database.execSQL("VACUUM");
            }
        }
    }

    /**
     * Returns a RemixDao held in the remixDao field. audioDao() below returns an AudioDaoImpl.
     * Both accessors lock on this, so they share one monitor.
     */
    @Override // com.mobile.xaman.data.storage.AppDatabase
    public RemoteDataSource remixDao() {
        RemoteDataSource remoteDataSource;
        // Fast path without locking once the DAO exists.
        if (this.remixDao != null) {
            return this.remixDao;
        }
        // The null check is repeated under the lock so two racing callers share one RemixDao.
        synchronized (this) {
            if (this.remixDao == null) {
                this.remixDao = new RemixDao(this);
            }
            remoteDataSource = this.remixDao;
        }
        return remoteDataSource;
    }

    @Override // com.mobile.xaman.data.storage.AppDatabase
    public AudioDao audioDao() {
        AudioDao audioDao;
        if (this.audioDao != null) {
            return this.audioDao;
        }
        // Same double-checked pattern as remixDao, on the same monitor.
        synchronized (this) {
            if (this.audioDao == null) {
                this.audioDao = new AudioDaoImpl(this);
            }
            audioDao = this.audioDao;
        }
        return audioDao;
    }
}
