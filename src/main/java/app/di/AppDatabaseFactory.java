package app.di;

import android.content.Context;

import com.mobile.xaman.data.storage.AppDatabase;

public final class AppDatabaseFactory extends i.o.c.k_2 implements i.o.b.c_2<l.a.b.m.a, l.a.b.j.a, AppDatabase> {
    public static final AppDatabaseFactory instance = new AppDatabaseFactory();

    public AppDatabaseFactory() {
        super(2);
    }

    @Override
    public AppDatabase a(l.a.b.m.a $this$single, l.a.b.j.a it) {
        if ($this$single == null) {
            i.o.c.j_2.a("$receiver");
            throw null;
        }
        if (it == null) {
            i.o.c.j_2.a("it");
            throw null;
        }
        // Construction is delegated to AppDatabase.companion.getInstance with the container's
        // Context. AppModules registers the result under the Single kind.
        return AppDatabase.companion.getInstance((Context) $this$single.a(i.o.c.s.a(Context.class), null, null));
    }
}
