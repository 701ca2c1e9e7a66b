/*
 * Pairs the scope's RemixRepository and MediaManager in a new RemixDependencies object, the type
 * RemixPresenterProvider resolves for RemixPresenter.
 */
package app.di;

import app.remix.data.RemixDependencies;
import app.store.repo.RemixRepository;
import com.mobile.xaman.data.MediaManager;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class RemixSaveInteractorProvider extends Lambda<Object> implements Function2<Scope, DefinitionParameters, Object> {

    /**
     * Stateless shared instance.
     */
    public static final RemixSaveInteractorProvider instance = new RemixSaveInteractorProvider();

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
        // Same two lookups, in the same order, as HomeInteractorProvider, but the result is a
        // RemixDependencies rather than a RemixCreator.
        RemixRepository repositoryVal = scope.get(RemixRepository.class, null, null);
        MediaManager mediaManager = scope.get(MediaManager.class, null, null);
        // Constructor order is repository then media manager; a new object is built on each
        // invoke.
        return new RemixDependencies(repositoryVal, mediaManager);
    }

    public RemixSaveInteractorProvider() {

        super(2);
    }
}
