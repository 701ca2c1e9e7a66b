package com.mobile.xaman.data.storage;

import android.content.Context;
import android.database.Cursor;

import app.util.AppUtils;
import app.data.remix.AudioDao;
import app.data.remix.AudioDaoImpl;
import app.data.remix.RemixDao;
import app.data.remix.RemoteDataSource;

import f.t.f_2;
import f.t.i_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Concrete database that AppDatabase.Companion.create() finds by name. It must keep this name and
 * package for that lookup to succeed.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each DAO is created lazily, at most once per database, by double-checked locking on this in
     * its accessor.
     */
    public volatile AudioDao remixDao;
    public volatile RemoteDataSource audioDao;

    @Override // f.t.h_2
    public f.v.a.c_2 a(f.t.a config) {
        i_2 openHelper = new i_2(config, new i_2.a(1) {
            @Override // f.t.i_2.a
            public void a(f.v.a.b db) {
                ((f.v.a.g.a) db).b.execSQL("CREATE TABLE IF NOT EXISTS `remix` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `created_time` INTEGER NOT NULL, `updated_time` INTEGER NOT NULL, `is_favorite` INTEGER NOT NULL, `data` TEXT NOT NULL)");
                f.v.a.g.a database = (f.v.a.g.a) db;
                database.b.execSQL("CREATE TABLE IF NOT EXISTS `audio` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `res` TEXT NOT NULL, `path` TEXT NOT NULL, `color` INTEGER NOT NULL, `position` INTEGER NOT NULL)");
                database.b.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                database.b.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3c8bbb9745eb8cd5b8fad48b4c89d883')");
            }

            // Drops both tables, then calls b() on each entry of h in list order. The loop is
            // skipped when h is null.
            @Override // f.t.i_2.a
            public void b(f.v.a.b db) {
                ((f.v.a.g.a) db).b.execSQL("DROP TABLE IF EXISTS `remix`");
                ((f.v.a.g.a) db).b.execSQL("DROP TABLE IF EXISTS `audio`");
                if (AppDatabase_Impl.this.h != null) {
                    int size = AppDatabase_Impl.this.h.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.h.get(i).b();
                    }
                }
            }

            @Override // f.t.i_2.a
            public void c(f.v.a.b db) {
            }

            // Trigger names are collected and the cursor is closed before any DROP runs, so
            // sqlite_master is not altered while it is being read. Only triggers whose names start
            // with room_fts_content_sync_ are dropped.
            @Override // f.t.i_2.a
            public void d(f.v.a.b db) {
                List list = new ArrayList();
                f.v.a.g.a database = (f.v.a.g.a) db;
                Cursor cursor = database.a("SELECT name FROM sqlite_master WHERE type = 'trigger'");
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
                        database.b.execSQL(sql);
                    }
                }
            }

            // Compares the expected shape of each table with what is on disk. remix is checked
            // first, and the first mismatch returns false with the expected and found text. A
            // column added to an entity needs matching changes here and in the CREATE statements
            // above.
            @Override // f.t.i_2.a
            public i_2.b e(f.v.a.b db) {
                HashMap hashMap = new HashMap(6);
                hashMap.put("id", new f.t.q.c_2.a("id", "INTEGER", true, 1, null, 1));
                hashMap.put("name", new f.t.q.c_2.a("name", "TEXT", true, 0, null, 1));
                hashMap.put("created_time", new f.t.q.c_2.a("created_time", "INTEGER", true, 0, null, 1));
                hashMap.put("updated_time", new f.t.q.c_2.a("updated_time", "INTEGER", true, 0, null, 1));
                hashMap.put("is_favorite", new f.t.q.c_2.a("is_favorite", "INTEGER", true, 0, null, 1));
                hashMap.put("data", new f.t.q.c_2.a("data", "TEXT", true, 0, null, 1));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                f.t.q.c_2 remixTable = new f.t.q.c_2("remix", hashMap, hashSet, hashSet2);
                f.t.q.c_2 existingRemix = f.t.q.c_2.a(db, "remix");
                if (!remixTable.equals(existingRemix)) {
                    return new i_2.b(false, "remix(com.mobile.xaman.domain.model.Remix).\n Expected:\n" + remixTable + "\n Found:\n" + existingRemix);
                }
                HashMap hashMap2 = new HashMap(6);
                hashMap2.put("id", new f.t.q.c_2.a("id", "INTEGER", true, 1, null, 1));
                hashMap2.put("name", new f.t.q.c_2.a("name", "TEXT", true, 0, null, 1));
                hashMap2.put("res", new f.t.q.c_2.a("res", "TEXT", true, 0, null, 1));
                hashMap2.put("path", new f.t.q.c_2.a("path", "TEXT", true, 0, null, 1));
                hashMap2.put("color", new f.t.q.c_2.a("color", "INTEGER", true, 0, null, 1));
                hashMap2.put("position", new f.t.q.c_2.a("position", "INTEGER", true, 0, null, 1));
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(0);
                f.t.q.c_2 audioTable = new f.t.q.c_2("audio", hashMap2, hashSet3, hashSet4);
                f.t.q.c_2 existingAudio = f.t.q.c_2.a(db, "audio");
                if (audioTable.equals(existingAudio)) {
                    return new i_2.b(true, null);
                }
                return new i_2.b(false, "audio(com.mobile.xaman.domain.model.AudioItem).\n Expected:\n" + audioTable + "\n Found:\n" + existingAudio);
            }
        }, "3c8bbb9745eb8cd5b8fad48b4c89d883", "7a22d88abd10fdbebc06ba99b2fcdf71");
        // The open helper is built before this check, so a null context only fails here, with
        // IllegalArgumentException.
        Context context = config.b;
        String name = config.c;
        if (context != null) {
            return config.a.a(new f.v.a.c_2.b(context, name, openHelper));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override // f.t.h_2
    public f_2 d() {
        return new f_2(this, new HashMap(0), new HashMap(0), "remix", "audio");
    }

    /**
     * Returns a RemixDao held in the audioDao field. remixDao() below returns an AudioDaoImpl.
     * Both accessors lock on this, so they share one monitor.
     */
    @Override // com.mobile.xaman.data.storage.AppDatabase
    public RemoteDataSource audioDao() {
        RemoteDataSource remoteDataSource;
        if (this.audioDao != null) {
            return this.audioDao;
        }
        synchronized (this) {
            if (this.audioDao == null) {
                this.audioDao = new RemixDao(this);
            }
            remoteDataSource = this.audioDao;
        }
        return remoteDataSource;
    }

    @Override // com.mobile.xaman.data.storage.AppDatabase
    public AudioDao remixDao() {
        AudioDao audioDao;
        if (this.remixDao != null) {
            return this.remixDao;
        }
        synchronized (this) {
            if (this.remixDao == null) {
                this.remixDao = new AudioDaoImpl(this);
            }
            audioDao = this.remixDao;
        }
        return audioDao;
    }
}
