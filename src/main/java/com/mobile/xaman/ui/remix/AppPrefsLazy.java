package com.mobile.xaman.ui.remix;

import android.content.ComponentCallbacks;

import app.data.remix.PreferencesStore;
import c.f.b.b.g.a.oh1;

import i.o.b.a;
import i.o.c.k_2;
import i.o.c.s;

/**
 * Resolves PreferencesStore through the container reached from callbacks. The activity passes
 * itself, with a null qualifier and null parameters.
 */
public final class AppPrefsLazy extends k_2 implements a {
	public final ComponentCallbacks callbacks;
	public final l.a.b.k.a qualifier;
	public final a parameters;

	public AppPrefsLazy(ComponentCallbacks callbacks, l.a.b.k.a qualifier, a parameters) {
		super(0);
		this.callbacks = callbacks;
		this.qualifier = qualifier;
		this.parameters = parameters;
	}

	@Override
	public final Object c() {
		// The lookup is repeated each time c() runs.
		return oh1.a(this.callbacks).b.a(s.a(PreferencesStore.class), qualifier, parameters);
	}
}
