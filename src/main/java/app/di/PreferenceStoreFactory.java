/*
 * Creates a new PreferencesStore from the scope's Context each time it is invoked. AppModules
 * registers it as Factory, so every lookup gets a separate instance. A null scope or null
 * parameters end in a throw before the Context lookup.
 */
package app.di;

import android.content.Context;

import app.data.remix.PreferencesStore;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class PreferenceStoreFactory extends Lambda<PreferencesStore> implements Function2<Scope, DefinitionParameters, PreferencesStore> {
    public static final PreferenceStoreFactory instance = new PreferenceStoreFactory();

    public PreferenceStoreFactory() {
        super(2);
    }

    @Override
    public PreferencesStore invoke(Scope $this$single, DefinitionParameters it) {
        if ($this$single == null) {
            i.o.c.j_2.a("$receiver");
            throw null;
        }
        if (it == null) {
            i.o.c.j_2.a("it");
            throw null;
        }
        Context context = (Context) $this$single.get(Context.class, null, null);
        return new PreferencesStore(context);
    }
}
