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

/**
 * Builds the MainPresenter from the RemixCreator made by HomeInteractorProvider and the
 * AnalyticsWrapper in the scope.
 */
public final class MainPresenterProvider extends Lambda implements Function2<Scope, DefinitionParameters, Object> {

    public static final MainPresenterProvider instance = new MainPresenterProvider();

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
        RemixCreator remixInteractor = scope.a(Reflection.a(RemixCreator.class), null, null);
        AnalyticsWrapper analyticsWrapper = scope.a(Reflection.a(AnalyticsWrapper.class), null, null);
        // Arguments go in constructor order: creator first, analytics second. The parameters are
        // never used.
        return new MainPresenter(remixInteractor, analyticsWrapper);
    }

    public MainPresenterProvider() {

        super(2);
    }
}
