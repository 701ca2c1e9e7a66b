/*
 * Produces a new VideoExporter from the scope's Context on each call. AppModules registers it
 * under VideoExporter as Factory, so lookups never share an exporter. A null scope or parameters
 * end in a throw before any lookup.
 */
package app.di;

import android.content.Context;

import app.store.VideoExporter;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class SettingsFactory extends Lambda<VideoExporter> implements Function2<Scope, DefinitionParameters, VideoExporter> {
    public static final SettingsFactory instance = new SettingsFactory();

    public SettingsFactory() {
        super(2);
    }

    @Override
    public VideoExporter invoke(Scope $this$single, DefinitionParameters it) {
        if ($this$single == null) {
            i.o.c.j_2.a("$receiver");
            throw null;
        }
        if (it == null) {
            i.o.c.j_2.a("it");
            throw null;
        }
        Context context = (Context) $this$single.get(Context.class, null, null);
        return new VideoExporter(context);
    }
}
