package com.mobile.xaman.ui.widgets;

import com.mobile.xaman.data.MediaManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Resolves MediaManager from the given scope, qualifier and parameters whenever invoke() runs.
 * LayerLayout passes null for both qualifier and parameters.
 */
public final class MediaManagerProvider extends Lambda implements Function0 {
    public final Scope $this_inject;
    public final Qualifier $qualifier;
    public final Function0 $parameters;

    public MediaManagerProvider(Scope scope, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_inject = scope;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }

    @Override
    public final Object invoke() {
        return this.$this_inject.get(MediaManager.class, this.$qualifier, this.$parameters);
    }
}
