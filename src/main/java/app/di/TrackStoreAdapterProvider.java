/*
 * Builds an AudioPositionUpdater around the scope's AudioRepository; AudioMixerProvider,
 * AudioPresenterProvider and TrackStoreProvider each look this type up.
 */
package app.di;

import app.audio.playlist.AudioPositionUpdater;
import app.store.repo.AudioRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class TrackStoreAdapterProvider extends Lambda<Object> implements Function2<Scope, DefinitionParameters, Object> {

    /**
     * One stateless instance serves every call.
     */
    public static final TrackStoreAdapterProvider instance = new TrackStoreAdapterProvider();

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
        // Koin throws if no AudioRepository is registered; CacheRepositoryProvider is the provider
        // here that builds one from an AudioDao.
        AudioRepository repository = scope.get(AudioRepository.class, null, null);
        return new AudioPositionUpdater(repository);
    }

    public TrackStoreAdapterProvider() {

        // Arity 2 for Function2.
        super(2);
    }
}
