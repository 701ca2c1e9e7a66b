/*
 * Empty success callback for the colour write in AudioPresenter; it holds no state, so one shared
 * instance serves every call.
 */
package com.mobile.xaman.ui.home.audio;

import io.reactivex.functions.Action;

public final class ColorUpdateNoOp implements Action {
    public static final ColorUpdateNoOp INSTANCE = new ColorUpdateNoOp();

    @Override
    public final void run() {
    }
}
