/*
 * Keeps the given RemoteDataSource in the public remixDao field, throwing NullPointerException on
 * null; it adds no behavior of its own.
 */
package app.store.repo;

import app.data.remix.RemoteDataSource;

import org.jetbrains.annotations.NotNull;

public final class RemixRepository {

    public final RemoteDataSource remixDao;

    public RemixRepository(@NotNull RemoteDataSource remixDao) {
        if (remixDao == null) {
            throw new NullPointerException();
        } else {
            this.remixDao = remixDao;
        }
    }
}
