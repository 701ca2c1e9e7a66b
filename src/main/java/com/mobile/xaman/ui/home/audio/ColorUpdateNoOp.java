package com.mobile.xaman.ui.home.audio;

import h.b.t.a;

/**
 * Success callback for colour updates. Nothing follows a successful write; errors are handled by
 * the other callback.
 */
public final class ColorUpdateNoOp implements a {
    public static final ColorUpdateNoOp INSTANCE = new ColorUpdateNoOp();

    @Override // h.b.t.a
    public final void run() {
    }
}
