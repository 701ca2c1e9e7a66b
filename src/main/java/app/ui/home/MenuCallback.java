/*
 * Receives either a chosen Remix through onItem or a Throwable through onError.
 */
package app.ui.home;

import app.remix.model.Remix;

public interface MenuCallback {

    void onItem(Remix audioFile);

    void onError(Throwable error);
}
