package com.mobile.xaman.ui.home.audio;

import h.b.t.a;

/**
 * Success callback for position updates. Nothing follows a successful write; errors are handled by
 * the other callback.
 */
public final class PositionUpdateNoOp implements a {
    public static final PositionUpdateNoOp INSTANCE = new PositionUpdateNoOp();

    @Override // h.b.t.a
    public final void run() {
    }
}
