/*
 * Assembles an AudioPresenter from six scope lookups, five of them audio playlist types that other
 * providers in this package build from an AudioRepository: AudioSourceStoreProvider,
 * TrackStoreAdapterProvider, AudioFilterProvider, AudioMixerProvider and TrackStoreProvider.
 * AnalyticsWrapper is not built by any provider here.
 */
package app.di;

import app.audio.playlist.AudioImporter;
import app.audio.playlist.AudioListLoader;
import app.audio.playlist.AudioPositionLinker;
import app.audio.playlist.AudioPositionUpdater;
import app.audio.playlist.AudioRepoHolder;
import app.store.AnalyticsWrapper;
import com.mobile.xaman.ui.home.audio.AudioPresenter;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class AudioPresenterProvider extends Lambda<Object> implements Function2<Scope, DefinitionParameters, Object> {

    public static final AudioPresenterProvider instance = new AudioPresenterProvider();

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
        // Resolving the loader first means a missing AudioListLoader definition fails the call
        // before the other five are fetched.
        AudioListLoader loader = scope.get(AudioListLoader.class, null, null);
        AudioPositionUpdater updater = scope.get(AudioPositionUpdater.class, null, null);
        AudioRepoHolder repoHolder = scope.get(AudioRepoHolder.class, null, null);
        AudioImporter importer = scope.get(AudioImporter.class, null, null);
        AudioPositionLinker linker = scope.get(AudioPositionLinker.class, null, null);
        AnalyticsWrapper analyticsWrapper = scope.get(AnalyticsWrapper.class, null, null);
        // The six values go to the constructor positionally, so their order here must match
        // AudioPresenter's parameter list.
        return new AudioPresenter(loader, updater, repoHolder, importer, linker, analyticsWrapper);
    }

    public AudioPresenterProvider() {

        super(2);
    }
}
