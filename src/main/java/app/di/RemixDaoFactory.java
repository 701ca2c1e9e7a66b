package app.di;

import com.mobile.xaman.data.storage.AppDatabase;

import app.data.remix.RemoteDataSource;

public final class RemixDaoFactory extends i.o.c.k_2 implements i.o.b.c_2<l.a.b.m.a, l.a.b.j.a, RemoteDataSource> {
    public static final RemixDaoFactory instance = new RemixDaoFactory();

    public RemixDaoFactory() {
        super(2);
    }

    @Override
    public RemoteDataSource a(l.a.b.m.a $this$single, l.a.b.j.a it) {
        if ($this$single == null) {
            i.o.c.j_2.a("$receiver");
            throw null;
        }
        if (it == null) {
            i.o.c.j_2.a("it");
            throw null;
        }
        // Despite the class name, this returns the database's audioDao(), typed as
        // RemoteDataSource, which is the key AppModules registers it under.
        return ((AppDatabase) $this$single.a(i.o.c.s.a(AppDatabase.class), null, null)).audioDao();
    }
}
