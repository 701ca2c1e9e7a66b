/*
 * Creates an AudioPositionLinker from the scope's AudioRepository and AudioPositionUpdater, the
 * latter being the type TrackStoreAdapterProvider builds from an AudioRepository.
 */
package app.di;

import app.audio.playlist.AudioPositionLinker;
import app.audio.playlist.AudioPositionUpdater;
import app.store.repo.AudioRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class TrackStoreProvider extends Lambda<Object> implements Function2<Scope, DefinitionParameters, Object> {

    public static final TrackStoreProvider instance = new TrackStoreProvider();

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
        // The repository is resolved before the updater; a missing definition for either aborts
        // the call.
        AudioRepository repository = scope.get(AudioRepository.class, null, null);
        AudioPositionUpdater updater = scope.get(AudioPositionUpdater.class, null, null);
        // Constructor order is repository then updater; AudioPresenterProvider looks up the
        // resulting type.
        return new AudioPositionLinker(repository, updater);
    }

    public TrackStoreProvider() {

        super(2);
    }
}
