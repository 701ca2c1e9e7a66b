/*
 * Produces the AppDatabase bean by resolving Context from the Koin scope and passing it to
 * AppDatabase.companion.getInstance, after a null scope or parameters have ended in a throw.
 * AppModules registers it as Single, so Koin calls it once and every DAO factory that asks for
 * AppDatabase shares the result.
 */
package app.di;

import android.content.Context;

import com.mobile.xaman.data.storage.AppDatabase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class AppDatabaseFactory extends Lambda<AppDatabase> implements Function2<Scope, DefinitionParameters, AppDatabase> {
    public static final AppDatabaseFactory instance = new AppDatabaseFactory();

    public AppDatabaseFactory() {
        super(2);
    }

    @Override
    public AppDatabase invoke(Scope $this$single, DefinitionParameters it) {
        if ($this$single == null) {
            i.o.c.j_2.a("$receiver");
            throw null;
        }
        if (it == null) {
            i.o.c.j_2.a("it");
            throw null;
        }
        return AppDatabase.companion.getInstance((Context) $this$single.get(Context.class, null, null));
    }
}
