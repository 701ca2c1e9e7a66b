/*
 * Resolves the AudioRepository from the scope and returns a new AudioListLoader around it, the
 * loader type that AudioPresenterProvider and RemixEditorPresenterProvider look up.
 */
package app.di;

import app.audio.playlist.AudioListLoader;
import app.store.repo.AudioRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class AudioSourceStoreProvider extends Lambda<Object> implements Function2<Scope, DefinitionParameters, Object> {

    /**
     * Holds no state, so one shared instance serves all calls.
     */
    public static final AudioSourceStoreProvider instance = new AudioSourceStoreProvider();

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
        AudioRepository repositoryVal = scope.get(AudioRepository.class, null, null);
        // Each invoke constructs a fresh loader; the repository itself is whatever the scope
        // returns.
        return new AudioListLoader(repositoryVal);
    }

    public AudioSourceStoreProvider() {

        super(2);
    }
}
