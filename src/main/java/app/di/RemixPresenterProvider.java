/*
 * Builds a RemixPresenter from the RemixRepoHolder and RemixDependencies types that
 * RemixInteractorProvider and RemixSaveInteractorProvider construct around a RemixRepository, plus
 * the scope's AnalyticsWrapper.
 */
package app.di;

import app.remix.data.RemixDependencies;
import app.remix.data.RemixRepoHolder;
import app.store.AnalyticsWrapper;
import com.mobile.xaman.ui.home.remix.RemixPresenter;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class RemixPresenterProvider extends Lambda<Object> implements Function2<Scope, DefinitionParameters, Object> {

    /**
     * Shared stateless instance for the definition.
     */
    public static final RemixPresenterProvider instance = new RemixPresenterProvider();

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
        // Lookups run in order and Koin throws at the first type it cannot resolve, leaving no
        // presenter built.
        RemixRepoHolder repoHolder = scope.get(RemixRepoHolder.class, null, null);
        RemixDependencies remixDependencies = scope.get(RemixDependencies.class, null, null);
        AnalyticsWrapper analyticsWrapper = scope.get(AnalyticsWrapper.class, null, null);
        // Arguments are positional: holder, dependencies, analytics, matching RemixPresenter's
        // constructor.
        return new RemixPresenter(repoHolder, remixDependencies, analyticsWrapper);
    }

    public RemixPresenterProvider() {

        // 2 is the Function2 arity.
        super(2);
    }
}
