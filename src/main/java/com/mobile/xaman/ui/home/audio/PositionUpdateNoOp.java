/*
 * Empty success callback for the reorder write in AudioPresenter; one shared stateless instance is
 * reused.
 */
package com.mobile.xaman.ui.home.audio;

import io.reactivex.functions.Action;

public final class PositionUpdateNoOp implements Action {
    public static final PositionUpdateNoOp INSTANCE = new PositionUpdateNoOp();

    @Override
    public final void run() {
    }
}
