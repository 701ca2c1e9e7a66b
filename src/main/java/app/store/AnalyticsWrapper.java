package app.store;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.jetbrains.annotations.NotNull;

public final class AnalyticsWrapper {

    public final FirebaseAnalytics analytics;

    /**
     * The same instance as analytics, under the name some callers read.
     */
    public final FirebaseAnalytics firebaseAnalytics;

    /**
     * Rejects null at construction, so analytics is never null afterwards.
     */
    public AnalyticsWrapper(@NotNull FirebaseAnalytics firebaseAnalytics) {
        if (firebaseAnalytics == null) throw new NullPointerException();
        this.analytics = firebaseAnalytics;
        this.firebaseAnalytics = firebaseAnalytics;
    }

}
