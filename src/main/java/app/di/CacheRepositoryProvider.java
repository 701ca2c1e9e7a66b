/*
 * Turns the AudioDao found in the scope into a new AudioRepository, the type that the audio
 * playlist providers in this package each look up.
 */
package app.di;

import app.data.remix.AudioDao;
import app.store.repo.AudioRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class CacheRepositoryProvider extends Lambda<Object> implements Function2<Scope, DefinitionParameters, Object> {

    public static final CacheRepositoryProvider instance = new CacheRepositoryProvider();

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
        // Koin throws if no AudioDao definition is registered, so the repository is never built
        // without one.
        AudioDao dao = scope.get(AudioDao.class, null, null);
        return new AudioRepository(dao);
    }

    public CacheRepositoryProvider() {

        // 2 is the arity Lambda reports.
        super(2);
    }
}
