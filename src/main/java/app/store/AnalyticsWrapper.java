package app.store;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.jetbrains.annotations.NotNull;

public final class AnalyticsWrapper {

    public final FirebaseAnalytics analytics;

    /**
     * Rejects null at construction, so analytics is never null afterwards.
     */
    public AnalyticsWrapper(@NotNull FirebaseAnalytics firebaseAnalytics) {
        if (firebaseAnalytics == null) throw new NullPointerException();
        this.analytics = firebaseAnalytics;
    }

}
