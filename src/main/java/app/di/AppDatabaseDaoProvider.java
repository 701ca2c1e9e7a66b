/*
 * Koin factory function that resolves the AppDatabase from the calling scope and returns its
 * audioDao(); two leading checks reject null arguments before any lookup.
 */
package app.di;

import com.mobile.xaman.data.storage.AppDatabase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Returns what audioDao() gives for the AppDatabase taken from the scope, typed only as Object.
 */
public final class AppDatabaseDaoProvider extends Lambda<Object> implements Function2<Scope, DefinitionParameters, Object> {

    /**
     * Stateless, so this single shared instance can serve every lookup.
     */
    public static final AppDatabaseDaoProvider instance = new AppDatabaseDaoProvider();

    @Override
    public  Object invoke(Scope scope, DefinitionParameters it) {
        // Intrinsics.checkNotNullParameter throws when given null; the throw null after it also
        // ends the call with a NullPointerException.
        if (scope == null) {
            Intrinsics.checkNotNullParameter(scope, "$receiver");
            throw null;
        }
        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }
        AppDatabase appDatabase = scope.get(AppDatabase.class, null, null);
        return appDatabase.audioDao();
    }

    public AppDatabaseDaoProvider() {

        super(2);
    }
}
