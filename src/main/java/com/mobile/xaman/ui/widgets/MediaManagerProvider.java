package com.mobile.xaman.ui.widgets;

import com.mobile.xaman.data.MediaManager;

import i.o.b.a;
import i.o.c.k_2;
import i.o.c.s;

/**
 * Resolves MediaManager from the given scope, qualifier and parameters whenever c() is invoked.
 * LayerLayout passes null for both qualifier and parameters.
 */
public final class MediaManagerProvider extends k_2 implements a {
    public final l.a.b.m.a $this_inject;
    public final l.a.b.k.a $qualifier;
    public final a $parameters;

    public MediaManagerProvider(l.a.b.m.a scope, l.a.b.k.a qualifier, a parameters) {
        super(0);
        this.$this_inject = scope;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }

    @Override
    public final Object c() {
        return this.$this_inject.a(s.a(MediaManager.class), this.$qualifier, this.$parameters);
    }
}
