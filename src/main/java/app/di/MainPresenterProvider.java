/*
 * Creates a MainPresenter from the scope's RemixCreator, the type HomeInteractorProvider builds
 * from a RemixRepository and MediaManager, and its AnalyticsWrapper.
 */
package app.di;

import app.remix.data.RemixCreator;
import app.store.AnalyticsWrapper;
import com.mobile.xaman.ui.home.MainPresenter;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class MainPresenterProvider extends Lambda<Object> implements Function2<Scope, DefinitionParameters, Object> {

    public static final MainPresenterProvider instance = new MainPresenterProvider();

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
        // The RemixCreator lookup comes first, so a missing creator definition fails before the
        // analytics lookup runs.
        RemixCreator remixCreator = scope.get(RemixCreator.class, null, null);
        AnalyticsWrapper analyticsWrapper = scope.get(AnalyticsWrapper.class, null, null);
        // Constructor order is creator then analytics wrapper; each call returns a new presenter.
        return new MainPresenter(remixCreator, analyticsWrapper);
    }

    public MainPresenterProvider() {

        super(2);
    }
}
