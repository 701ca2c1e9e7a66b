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

/**
 * Assembles an AudioImporter from three scope lookups; the AudioPositionUpdater it takes is itself
 * built from an AudioRepository by TrackStoreAdapterProvider.
 */
public final class AudioMixerProvider extends Lambda implements Function2<Scope, DefinitionParameters, Object> {

    public static final AudioMixerProvider instance = new AudioMixerProvider();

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
        AudioRepository repository = scope.a(Reflection.a(AudioRepository.class), null, null);
        MediaManager manager = scope.a(Reflection.a(MediaManager.class), null, null);
        AudioPositionUpdater updater = scope.a(Reflection.a(AudioPositionUpdater.class), null, null);
        // Order matters: repository, media manager, then updater, since the constructor takes them
        // positionally.
        return new AudioImporter(repository, manager, updater);
    }

    public AudioMixerProvider() {

        super(2);
    }
}
