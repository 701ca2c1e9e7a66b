/*
 * Combines the scope's RemixRepository and MediaManager into a new RemixCreator, the type
 * MainPresenterProvider resolves for MainPresenter.
 */
package app.di;

import app.remix.data.RemixCreator;
import app.store.repo.RemixRepository;
import com.mobile.xaman.data.MediaManager;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class HomeInteractorProvider extends Lambda<Object> implements Function2<Scope, DefinitionParameters, Object> {

    /**
     * One stateless instance serves every call.
     */
    public static final HomeInteractorProvider instance = new HomeInteractorProvider();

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
        // The repository is looked up first; a missing definition for either type aborts the call
        // with a Koin error before any RemixCreator exists.
        RemixRepository repositoryVal = scope.get(RemixRepository.class, null, null);
        MediaManager mediaManager = scope.get(MediaManager.class, null, null);
        // Constructor order is repository then media manager.
        return new RemixCreator(repositoryVal, mediaManager);
    }

    public HomeInteractorProvider() {

        super(2);
    }
}
