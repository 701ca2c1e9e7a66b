/*
 * Builds an AudioImporter from three scope lookups: the AudioRepository, the MediaManager and the
 * AudioPositionUpdater, the last being the type TrackStoreAdapterProvider constructs from an
 * AudioRepository.
 */
package app.di;

import app.audio.playlist.AudioImporter;
import app.audio.playlist.AudioPositionUpdater;
import app.store.repo.AudioRepository;
import com.mobile.xaman.data.MediaManager;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class AudioMixerProvider extends Lambda<Object> implements Function2<Scope, DefinitionParameters, Object> {

    public static final AudioMixerProvider instance = new AudioMixerProvider();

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
        // Lookups run in this order; if Koin has no definition for one type it throws and the
        // later lookups are skipped.
        AudioRepository repository = scope.get(AudioRepository.class, null, null);
        MediaManager manager = scope.get(MediaManager.class, null, null);
        AudioPositionUpdater updater = scope.get(AudioPositionUpdater.class, null, null);
        // Arguments must stay in the AudioImporter constructor's order: repository, manager,
        // updater.
        return new AudioImporter(repository, manager, updater);
    }

    public AudioMixerProvider() {

        super(2);
    }
}
