/*
 * Factory behind the fragment's lazy presenter. invoke looks up a RemixPresenter in the Koin
 * container reached through the given ComponentCallbacks, using the qualifier and parameters
 * supplied. RemixFragment passes null for both, which selects the default definition with no
 * arguments.
 */
package app.remix.ui;

import android.content.ComponentCallbacks;

import com.mobile.xaman.ui.home.remix.RemixPresenter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;

public final class RemixPresenterProvider implements Function0<RemixPresenter> {
    public final ComponentCallbacks callbacks;
    public final Qualifier qualifier;
    public final Function0<DefinitionParameters> parameters;

    public RemixPresenterProvider(ComponentCallbacks callbacks, Qualifier qualifier, Function0<DefinitionParameters> parameters) {
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final RemixPresenter invoke() {
        // Runs once per fragment, because the Lazy keeps the result.
        return (RemixPresenter) ComponentCallbackExtKt.getKoin(callbacks)
                .get(Reflection.getOrCreateKotlinClass(RemixPresenter.class), qualifier, parameters);
    }
}
