/*
 * Stateless zero-argument callback with a single shared instance whose invoke() does nothing and
 * returns l_2.a.
 */
package com.mobile.xaman.ui.widgets;

import i.l_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyCallback extends Lambda implements Function0 {
    public static final EmptyCallback instance = new EmptyCallback();

    public EmptyCallback() {
        super(0);
    }

    @Override
    public Object invoke() {
        return l_2.a;
    }
}
