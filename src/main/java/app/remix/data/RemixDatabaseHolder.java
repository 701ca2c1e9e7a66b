/*
 * Keeps a reference to the app database and exposes it unchanged.
 */
package app.remix.data;

import com.mobile.xaman.data.storage.AppDatabase;

public final class RemixDatabaseHolder {
    public final AppDatabase db;

    public RemixDatabaseHolder(AppDatabase db) {
        this.db = db;
    }
}
