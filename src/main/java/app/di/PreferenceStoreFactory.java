package app.di;

import android.content.Context;

import app.data.remix.PreferencesStore;

public final class PreferenceStoreFactory extends i.o.c.k_2 implements i.o.b.c_2<l.a.b.m.a, l.a.b.j.a, PreferencesStore> {
    public static final PreferenceStoreFactory instance = new PreferenceStoreFactory();

    public PreferenceStoreFactory() {
        super(2);
    }

    @Override
    public PreferencesStore a(l.a.b.m.a $this$single, l.a.b.j.a it) {
        if ($this$single == null) {
            i.o.c.j_2.a("$receiver");
            throw null;
        }
        if (it == null) {
            i.o.c.j_2.a("it");
            throw null;
        }
        // The Context is looked up by its class, so a Context binding must exist in the container.
        // AppModules registers this definition under the Factory kind.
        Context context = (Context) $this$single.a(i.o.c.s.a(Context.class), null, null);
        return new PreferencesStore(context);
    }
}
