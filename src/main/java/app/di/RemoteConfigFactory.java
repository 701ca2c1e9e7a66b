package app.di;

import com.google.firebase.FirebaseApp;

import app.store.RemoteConfigWrapper;

public final class RemoteConfigFactory extends i.o.c.k_2 implements i.o.b.c_2<l.a.b.m.a, l.a.b.j.a, RemoteConfigWrapper> {
    public static final RemoteConfigFactory instance = new RemoteConfigFactory();

    public RemoteConfigFactory() {
        super(2);
    }

    @Override
    public RemoteConfigWrapper a(l.a.b.m.a $this$single, l.a.b.j.a it) {
        if ($this$single == null) {
            i.o.c.j_2.a("$receiver");
            throw null;
        }
        if (it == null) {
            i.o.c.j_2.a("it");
            throw null;
        }
        // Taken from the default FirebaseApp rather than the container. FirebaseApp.getInstance()
        // throws IllegalStateException if the default app is not initialized.
        c.f.c.o.d firebaseRemoteConfig = FirebaseApp.getInstance().a(c.f.c.o.l_2.class).a();
        i.o.c.j_2.a(firebaseRemoteConfig, "FirebaseRemoteConfig.getInstance()");
        return new RemoteConfigWrapper(firebaseRemoteConfig);
    }
}
