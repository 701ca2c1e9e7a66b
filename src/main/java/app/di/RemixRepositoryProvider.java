/*
 * Wraps the scope's RemixRepository in a new RemixRepoWrapper, the type HomePresenterProvider
 * looks up for HomePresenter.
 */
package app.di;

import app.remix.data.RemixRepoWrapper;
import app.store.repo.RemixRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class RemixRepositoryProvider extends Lambda<Object> implements Function2<Scope, DefinitionParameters, Object> {

    public static final RemixRepositoryProvider instance = new RemixRepositoryProvider();

    @Override
    public  Object invoke(Scope scope, DefinitionParameters it) {
        // Null arguments are rejected first, so the lookup below never runs on a null scope.
        if (scope == null) {
            Intrinsics.checkNotNullParameter(scope, "$receiver");
            throw null;
        }
        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }
        // Koin throws if no RemixRepository definition exists; ContentRepositoryProvider is the
        // provider here that builds one.
        RemixRepository repositoryVal = scope.get(RemixRepository.class, null, null);
        return new RemixRepoWrapper(repositoryVal);
    }

    public RemixRepositoryProvider() {

        super(2);
    }
}
