/*
 * Resolves AppDatabase from the Koin scope and returns its remixDao() as the RemoteDataSource
 * bean, after a null scope or parameters have ended in a throw. Registered as Single in
 * AppModules, it runs once against the single shared AppDatabase.
 */
package app.di;

import com.mobile.xaman.data.storage.AppDatabase;

import app.data.remix.RemoteDataSource;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class RemixDaoFactory extends Lambda<RemoteDataSource> implements Function2<Scope, DefinitionParameters, RemoteDataSource> {
    public static final RemixDaoFactory instance = new RemixDaoFactory();

    public RemixDaoFactory() {
        super(2);
    }

    @Override
    public RemoteDataSource invoke(Scope $this$single, DefinitionParameters it) {
        if ($this$single == null) {
            i.o.c.j_2.a("$receiver");
            throw null;
        }
        if (it == null) {
            i.o.c.j_2.a("it");
            throw null;
        }
        return ((AppDatabase) $this$single.get(AppDatabase.class, null, null)).remixDao();
    }
}
