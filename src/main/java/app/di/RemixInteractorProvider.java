/*
 * Wraps the scope's RemixRepository in a new RemixRepoHolder, the holder type that
 * RemixPresenterProvider resolves.
 */
package app.di;

import app.remix.data.RemixRepoHolder;
import app.store.repo.RemixRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class RemixInteractorProvider extends Lambda<Object> implements Function2<Scope, DefinitionParameters, Object> {

    /**
     * Stateless shared instance used as the definition function.
     */
    public static final RemixInteractorProvider instance = new RemixInteractorProvider();

    @Override
    public  Object invoke(Scope scope, DefinitionParameters it) {
        // Both argument checks run before the lookup; a null scope or null parameters end the call
        // with an exception.
        if (scope == null) {
            Intrinsics.checkNotNullParameter(scope, "$receiver");
            throw null;
        }
        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }
        RemixRepository repositoryVal = scope.get(RemixRepository.class, null, null);
        return new RemixRepoHolder(repositoryVal);
    }

    public RemixInteractorProvider() {

        // Arity 2 matches Function2's two arguments.
        super(2);
    }
}
