package com.mobile.xaman.ui.widgets;

import i.l_2;
import i.o.b.a;
import i.o.c.k_2;

/**
 * Shared no-op callback that always returns l_2.a.
 */
public final class EmptyCallback extends k_2 implements a {
    public static final EmptyCallback instance = new EmptyCallback();

    public EmptyCallback() {
        super(0);
    }

    @Override
    public Object c() {
        return l_2.a;
    }
}
