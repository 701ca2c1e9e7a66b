/*
 * Builds the Room database stored in the file sound_remix.db by hand and hands out one shared
 * instance of it. create assembles a DatabaseConfiguration, loads the generated implementation
 * class by a name derived from AppDatabase's own class, instantiates it reflectively and passes
 * the configuration to init. getInstance guards create with double-checked locking on LOCK, so
 * every caller gets the same object, built from the context of the first call.
 */
package com.mobile.xaman.data.storage;

import android.content.Context;

import app.util.AppUtils;
import app.data.remix.AudioDao;
import app.data.remix.RemoteDataSource;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import i.o.c.j_2;

import java.util.concurrent.Executor;

public abstract class AppDatabase extends RoomDatabase {

    /**
     * Implemented by the generated subclass, which creates each DAO lazily on its first call.
     */
    public abstract RemoteDataSource remixDao();

    public abstract AudioDao audioDao();

    //We create singleton.
    //The volatile variable value are never cached thread read and write to main memory
    public static volatile AppDatabase instance;
    /**
     * Monitor for getInstance, taken only while instance is still null.
     */
    public static final Object LOCK = new Object();

    public static final Companion companion = new Companion(null);
    public static final class Companion {
        public Companion(Object marker) {
        }

        public final AppDatabase create(Context context){
            String trimmedName = "sound_remix.db".trim();
            boolean isNull = trimmedName.length() == 0;
            if (isNull) {
                throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
            }

            RoomDatabase.MigrationContainer migrationContainer = new RoomDatabase.MigrationContainer();
            // With this false, Room's main-thread check throws when queries run on the main
            // thread.
            boolean allowMainThreadQueries = false;
            // Together with the empty migration container, a version change with no matching
            // migration makes Room drop and recreate the tables instead of failing, losing the
            // stored rows.
            boolean fallbackToDestructiveMigration = true;
            if (context == null) {
                throw new IllegalArgumentException("Cannot provide null context for the database.");
            }

            // The same IO executor serves as both the query executor and the transaction executor.
            Executor queryExecutor = ArchTaskExecutor.getIOThreadExecutor();

            FrameworkSQLiteOpenHelperFactory factory = new FrameworkSQLiteOpenHelperFactory();

            // Journal mode is chosen per device: TRUNCATE on low-RAM devices, write-ahead logging
            // otherwise.
            DatabaseConfiguration config = new DatabaseConfiguration(
                    context,
                    "sound_remix.db",
                    factory,
                    migrationContainer,
                    null,
                    allowMainThreadQueries,
                    ((android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).isLowRamDevice() ? RoomDatabase.JournalMode.TRUNCATE : RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING,
                    queryExecutor,
                    queryExecutor,
                    false,
                    false,
                    fallbackToDestructiveMigration,
                    null,
                    null,
                    null
            );
            Class<AppDatabase> fullPackage = AppDatabase.class;
            Package pak = fullPackage.getPackage();
            String packageName = pak.getName();
            String fullClassName = fullPackage.getCanonicalName();
            // Strips the package prefix: com.mobile.xaman.data.storage.AppDatabase becomes
            // AppDatabase, which gives className AppDatabase_Impl.
            String canonicalName = !packageName.isEmpty() ? fullClassName.substring(packageName.length() +1) : fullClassName;
            // Room looks up the generated implementation as <Outer>_<Inner>_Impl
            String className = canonicalName.replace('.', '_') + "_Impl";

            RoomDatabase database;
            try {
                // The implementation must sit in the same package and have an accessible
                // no-argument constructor; each reflective failure is rethrown as a
                // RuntimeException naming the class.
                Class<?> implClass = Class.forName(packageName.isEmpty() ? className : packageName + "." + className);
                Object implInstance = implClass.newInstance();
                database = (RoomDatabase) implInstance;
            } catch (ClassNotFoundException e) {
                fullClassName = "cannot find implementation for ".toString();
                throw new RuntimeException(AppUtils.newBuilder(fullClassName)
                        .append(fullPackage.getCanonicalName())
                        .append(". ")
                        .append(className)
                        .append(" does not exist")
                        .toString());
            } catch (IllegalAccessException e) {
                fullClassName = "Cannot access the constructor".toString();
                throw new RuntimeException(AppUtils.newBuilder(fullClassName).append(fullPackage.getCanonicalName()).toString());
            } catch (InstantiationException e) {
                fullClassName = "Failed to create an instance of ".toString();
                throw new RuntimeException(AppUtils.newBuilder(fullClassName).append(fullPackage.getCanonicalName()).toString());
            }
            // init hands the configuration to the implementation, which builds its open helper and
            // invalidation tracker from it.
            database.init(config);
            j_2.a(database, "Room.databaseBuilder(\n  \u2026on()\n            .build()");
            return (AppDatabase) database;
        }

        /**
         * Returns the shared database, creating it once; a null context throws a
         * NullPointerException. After the first successful call, the context argument is not used.
         */
        public final AppDatabase getInstance(Context context) {
            if (context == null) {
                j_2.a("context");
                throw null;
            }

            // The volatile field is read once into a local, so the object returned is the one that
            // was checked.
            AppDatabase localInstance = instance;
            if (localInstance == null) {
                synchronized (LOCK) {
                    // Re-read under the lock so two threads that both saw null do not each build a
                    // database.
                    localInstance = instance;
                    if (localInstance == null) {
                        localInstance = companion.create(context);
                        instance = localInstance;
                    }
                }
            }
            return localInstance;
        }
    }

}
