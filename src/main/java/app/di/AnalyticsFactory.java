/*
 * Builds the AnalyticsWrapper bean by taking the FirebaseAnalytics bean from the Koin scope and
 * wrapping it; a null scope or null parameters end in a throw before any lookup. AppModules
 * registers the shared instance as Single, so the wrapper is created once.
 */
package app.di;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.store.AnalyticsWrapper;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class AnalyticsFactory extends Lambda<AnalyticsWrapper> implements Function2<Scope, DefinitionParameters, AnalyticsWrapper> {
    public static final AnalyticsFactory instance = new AnalyticsFactory();

    public AnalyticsFactory() {
        super(2);
    }

    @Override
    public AnalyticsWrapper invoke(Scope $this$single, DefinitionParameters it) {
        if ($this$single == null) {
            i.o.c.j_2.a("$receiver");
            throw null;
        }
        if (it == null) {
            i.o.c.j_2.a("it");
            throw null;
        }
        FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) $this$single.get(FirebaseAnalytics.class, null, null);
        return new AnalyticsWrapper(firebaseAnalytics);
    }
}
