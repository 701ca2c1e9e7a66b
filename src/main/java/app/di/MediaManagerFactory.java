/*
 * Builds a MediaManager from the Context and PreferencesStore found in the Koin scope, after a
 * null scope or null parameters have ended in a throw. AppModules registers it as Single, so it
 * runs once, and the PreferencesStore it receives is a fresh Factory instance created for that one
 * call.
 */
package app.di;

import android.content.Context;

import com.mobile.xaman.data.MediaManager;

import app.data.remix.PreferencesStore;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class MediaManagerFactory extends Lambda<MediaManager> implements Function2<Scope, DefinitionParameters, MediaManager> {
    public static final MediaManagerFactory instance = new MediaManagerFactory();

    public MediaManagerFactory() {
        super(2);
    }

    @Override
    public MediaManager invoke(Scope $this$single, DefinitionParameters it) {
        if ($this$single == null) {
            i.o.c.j_2.a("$receiver");
            throw null;
        }
        if (it == null) {
            i.o.c.j_2.a("it");
            throw null;
        }
        Context context = (Context) $this$single.get(Context.class, null, null);
        PreferencesStore store = (PreferencesStore) $this$single.get(PreferencesStore.class, null, null);
        return new MediaManager(context, store);
    }
}
