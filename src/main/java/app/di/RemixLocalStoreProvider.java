/*
 * Supplies the RemixDatabaseHolder type that RemixEditorPresenterProvider looks up, resolving the
 * AppDatabase from the scope after rejecting null arguments.
 */
package app.di;

import app.remix.data.RemixDatabaseHolder;
import com.mobile.xaman.data.storage.AppDatabase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Hands the whole AppDatabase to a new RemixDatabaseHolder, unlike AppDatabaseDaoProvider, which
 * returns only audioDao().
 */
public final class RemixLocalStoreProvider extends Lambda<Object> implements Function2<Scope, DefinitionParameters, Object> {

    /**
     * Holds no state; one instance serves every call.
     */
    public static final RemixLocalStoreProvider instance = new RemixLocalStoreProvider();

    @Override
    public  Object invoke(Scope scope, DefinitionParameters it) {
        if (scope == null) {
            Intrinsics.checkNotNullParameter(scope, "$receiver");
            throw null;
        }
        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }
        // The same AppDatabase type AppDatabaseDaoProvider resolves; Koin throws here if none is
        // registered.
        AppDatabase databaseVal = scope.get(AppDatabase.class, null, null);
        // Each invoke returns a new holder around whatever database the scope supplies.
        return new RemixDatabaseHolder(databaseVal);
    }

    public RemixLocalStoreProvider() {

        // Arity 2 for the two invoke arguments.
        super(2);
    }
}
