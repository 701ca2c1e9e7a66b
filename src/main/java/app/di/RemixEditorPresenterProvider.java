/*
 * Gathers five dependencies from the scope and passes them to a new RemixEditorPresenter. Two
 * match types built by providers in this package, RemixDatabaseHolder by RemixLocalStoreProvider
 * and AudioListLoader by AudioSourceStoreProvider; VideoExporter, PreferencesStore and
 * AnalyticsWrapper are not built here.
 */
package app.di;

import app.audio.playlist.AudioListLoader;
import app.remix.data.RemixDatabaseHolder;
import app.store.AnalyticsWrapper;
import app.store.VideoExporter;
import app.data.remix.PreferencesStore;
import com.mobile.xaman.ui.remix.RemixEditorPresenter;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class RemixEditorPresenterProvider extends Lambda<Object> implements Function2<Scope, DefinitionParameters, Object> {

    public static final RemixEditorPresenterProvider instance = new RemixEditorPresenterProvider();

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
        // Resolution order is exporter, database holder, loader, preferences, analytics; Koin
        // throws at the first type with no definition.
        VideoExporter exporter = scope.get(VideoExporter.class, null, null);
        RemixDatabaseHolder db = scope.get(RemixDatabaseHolder.class, null, null);
        AudioListLoader loader = scope.get(AudioListLoader.class, null, null);
        PreferencesStore preferences = scope.get(PreferencesStore.class, null, null);
        AnalyticsWrapper analyticsWrapper = scope.get(AnalyticsWrapper.class, null, null);
        // Positional arguments must line up with RemixEditorPresenter's parameter list in this
        // same order.
        return new RemixEditorPresenter(exporter, db, loader, preferences, analyticsWrapper);
    }

    public RemixEditorPresenterProvider() {

        super(2);
    }
}
