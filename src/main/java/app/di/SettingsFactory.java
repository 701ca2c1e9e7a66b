package app.di;

import android.content.Context;

import app.store.VideoExporter;

public final class SettingsFactory extends i.o.c.k_2 implements i.o.b.c_2<l.a.b.m.a, l.a.b.j.a, VideoExporter> {
    public static final SettingsFactory instance = new SettingsFactory();

    public SettingsFactory() {
        super(2);
    }

    @Override
    public VideoExporter a(l.a.b.m.a $this$single, l.a.b.j.a it) {
        if ($this$single == null) {
            i.o.c.j_2.a("$receiver");
            throw null;
        }
        if (it == null) {
            i.o.c.j_2.a("it");
            throw null;
        }
        Context context = (Context) $this$single.a(i.o.c.s.a(Context.class), null, null);
        // Despite the class name, this builds a VideoExporter, registered under
        // VideoExporter.class with the Factory kind.
        return new VideoExporter(context);
    }
}
