package app.di;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.store.AnalyticsWrapper;

public final class AnalyticsFactory extends i.o.c.k_2 implements i.o.b.c_2<l.a.b.m.a, l.a.b.j.a, AnalyticsWrapper> {
    public static final AnalyticsFactory instance = new AnalyticsFactory();

    public AnalyticsFactory() {
        super(2);
    }

    @Override
    public AnalyticsWrapper a(l.a.b.m.a $this$single, l.a.b.j.a it) {
        if ($this$single == null) {
            i.o.c.j_2.a("$receiver");
            throw null;
        }
        if (it == null) {
            i.o.c.j_2.a("it");
            throw null;
        }
        // FirebaseAnalytics comes from the container, where AppModules registers it as Single, so
        // every wrapper built here shares one instance.
        FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) $this$single.a(i.o.c.s.a(FirebaseAnalytics.class), null, null);
        return new AnalyticsWrapper(firebaseAnalytics);
    }
}
