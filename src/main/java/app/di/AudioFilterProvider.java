/*
 * Koin definition function that resolves an AudioRepository from the scope and wraps it in a new
 * AudioRepoHolder, returned as Object.
 */
package app.di;

import app.audio.playlist.AudioRepoHolder;
import app.store.repo.AudioRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class AudioFilterProvider extends Lambda<Object> implements Function2<Scope, DefinitionParameters, Object> {

    public static final AudioFilterProvider instance = new AudioFilterProvider();

    @Override
    public  Object invoke(Scope scope, DefinitionParameters it) {
        // A null receiver or parameter set is rejected before the scope is touched, so no lookup
        // runs on bad input.
        if (scope == null) {
            Intrinsics.checkNotNullParameter(scope, "$receiver");
            throw null;
        }
        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }
        AudioRepository repositoryVal = scope.get(AudioRepository.class, null, null);
        return new AudioRepoHolder(repositoryVal);
    }

    public AudioFilterProvider() {

        // Arity 2 matches the two invoke arguments of Function2.
        super(2);
    }
}
