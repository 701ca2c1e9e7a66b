package app.di;

import android.content.Context;

import com.mobile.xaman.data.MediaManager;

import app.data.remix.PreferencesStore;

public final class MediaManagerFactory extends i.o.c.k_2 implements i.o.b.c_2<l.a.b.m.a, l.a.b.j.a, MediaManager> {
    public static final MediaManagerFactory instance = new MediaManagerFactory();

    public MediaManagerFactory() {
        super(2);
    }

    @Override
    public MediaManager a(l.a.b.m.a $this$single, l.a.b.j.a it) {
        if ($this$single == null) {
            i.o.c.j_2.a("$receiver");
            throw null;
        }
        if (it == null) {
            i.o.c.j_2.a("it");
            throw null;
        }
        Context context = (Context) $this$single.a(i.o.c.s.a(Context.class), null, null);
        // Both dependencies come from the container. PreferencesStore is keyed by its class,
        // matching its registration in the core module of AppModules.
        PreferencesStore store = (PreferencesStore) $this$single.a(i.o.c.s.a(PreferencesStore.class), null, null);
        return new MediaManager(context, store);
    }
}
