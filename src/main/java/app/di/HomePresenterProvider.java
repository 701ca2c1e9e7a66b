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

/**
 * Builds a HomePresenter from four scope lookups; its RemixRepoWrapper comes from
 * RemixRepositoryProvider, and MediaManager is also looked up by HomeInteractorProvider and
 * RemixSaveInteractorProvider.
 */
public final class HomePresenterProvider extends Lambda implements Function2<Scope, DefinitionParameters, Object> {

    public static final HomePresenterProvider instance = new HomePresenterProvider();

    @Override
    public  Object invoke(Scope scope, DefinitionParameters it) {
        if (scope == null) {
            Intrinsics.a("$receiver");
            throw null;
        }
        if (it == null) {
            Intrinsics.a("it");
            throw null;
        }
        RemixRepoWrapper interactorVal = scope.a(Reflection.a(RemixRepoWrapper.class), null, null);
        PreferencesStore preferencesStore = scope.a(Reflection.a(PreferencesStore.class), null, null);
        MediaManager mediaManager = scope.a(Reflection.a(MediaManager.class), null, null);
        AnalyticsWrapper analyticsWrapper = scope.a(Reflection.a(AnalyticsWrapper.class), null, null);
        // Wrapper, preferences, media manager, analytics: this order must match the constructor.
        return new HomePresenter(interactorVal, preferencesStore, mediaManager, analyticsWrapper);
    }

    public HomePresenterProvider() {

        super(2);
    }
}
