/*
 * Builds a HomePresenter from four scope lookups: the RemixRepoWrapper type that
 * RemixRepositoryProvider makes from a RemixRepository, plus a PreferencesStore, MediaManager and
 * AnalyticsWrapper that no provider here constructs.
 */
package app.di;

import app.remix.data.RemixRepoWrapper;
import app.store.AnalyticsWrapper;
import app.data.remix.PreferencesStore;
import com.mobile.xaman.data.MediaManager;
import com.mobile.xaman.ui.home.home.HomePresenter;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class HomePresenterProvider extends Lambda<Object> implements Function2<Scope, DefinitionParameters, Object> {

    /**
     * Stateless shared instance.
     */
    public static final HomePresenterProvider instance = new HomePresenterProvider();

    @Override
    public  Object invoke(Scope scope, DefinitionParameters it) {
        if (scope == null) {
            Intrinsics.checkNotNullParameter(scope, "$receiver");
            throw null;
        }
        // Both arguments are checked before any lookup, so a null fails fast without touching the
        // scope.
        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }
        // Lookups run top to bottom and stop at the first type Koin cannot resolve.
        RemixRepoWrapper interactorVal = scope.get(RemixRepoWrapper.class, null, null);
        PreferencesStore preferencesStore = scope.get(PreferencesStore.class, null, null);
        MediaManager mediaManager = scope.get(MediaManager.class, null, null);
        AnalyticsWrapper analyticsWrapper = scope.get(AnalyticsWrapper.class, null, null);
        // Arguments are positional and must follow HomePresenter's parameter order: wrapper,
        // preferences, media manager, analytics.
        return new HomePresenter(interactorVal, preferencesStore, mediaManager, analyticsWrapper);
    }

    public HomePresenterProvider() {

        super(2);
    }
}
