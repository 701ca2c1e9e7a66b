/*
 * Wraps the FirebaseRemoteConfig instance in a RemoteConfigWrapper. Unlike the other factories, it
 * takes nothing from the Koin scope and only checks that the scope and parameters are non-null.
 */
package app.di;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.store.RemoteConfigWrapper;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class RemoteConfigFactory extends Lambda<RemoteConfigWrapper> implements Function2<Scope, DefinitionParameters, RemoteConfigWrapper> {
    public static final RemoteConfigFactory instance = new RemoteConfigFactory();

    public RemoteConfigFactory() {
        super(2);
    }

    @Override
    public RemoteConfigWrapper invoke(Scope $this$single, DefinitionParameters it) {
        if ($this$single == null) {
            i.o.c.j_2.a("$receiver");
            throw null;
        }
        if (it == null) {
            i.o.c.j_2.a("it");
            throw null;
        }
        // getInstance uses the default FirebaseApp, which must already be initialized or the call
        // throws, so this bean can only be resolved after Firebase startup.
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        i.o.c.j_2.a(firebaseRemoteConfig, "FirebaseRemoteConfig.getInstance()");
        return new RemoteConfigWrapper(firebaseRemoteConfig);
    }
}
