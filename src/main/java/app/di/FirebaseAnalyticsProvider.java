/*
 * Returns the FirebaseAnalytics object for the Context held in the scope, typed as Object like the
 * other providers.
 */
package app.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class FirebaseAnalyticsProvider extends Lambda<Object> implements Function2<Scope, DefinitionParameters, Object> {

    public static final FirebaseAnalyticsProvider instance = new FirebaseAnalyticsProvider();

    @Override
    public  Object invoke(Scope scope, DefinitionParameters it) {
        if (scope == null) {
            Intrinsics.checkNotNullParameter(scope, "$receiver");
            throw null;
        }
        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }
        // The scope must hold an android Context definition; without one Koin throws here.
        Context context = scope.get(Context.class, null, null);
        // getInstance returns the shared per-app FirebaseAnalytics instance, so repeated calls do
        // not create new ones.
        return FirebaseAnalytics.getInstance(context);
    }

    public FirebaseAnalyticsProvider() {

        super(2);
    }
}
