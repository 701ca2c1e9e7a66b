/*
 * Resolves the app's RemoteConfigWrapper from the Koin container reached through the given
 * ComponentCallbacks, passing on the optional qualifier and parameters supplier.
 * RemixEditorActivity wraps it in kotlin.lazy, so the lookup runs on the first getValue() and the
 * Lazy caches the result.
 */
package com.mobile.xaman.ui.remix;

import android.content.ComponentCallbacks;

import app.store.RemoteConfigWrapper;
import org.koin.android.ext.android.ComponentCallbackExtKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;

public final class RemoteConfigLazy extends Lambda implements Function0 {
	public final ComponentCallbacks callbacks;
	public final Qualifier qualifier;
	public final Function0 parameters;

	public RemoteConfigLazy(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
		super(0);
		this.callbacks = callbacks;
		this.qualifier = qualifier;
		this.parameters = parameters;
	}

	@Override
	public final Object invoke() {
		// The lookup is repeated each time invoke() runs.
		return ComponentCallbackExtKt.getKoin(this.callbacks).get(Reflection.getOrCreateKotlinClass(RemoteConfigWrapper.class), qualifier, parameters);
	}
}
