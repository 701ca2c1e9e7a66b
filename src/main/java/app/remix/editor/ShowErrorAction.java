/*
 * Ends the loading state and then shows the error on the view. It clears paused and removes all
 * handler callbacks, which stops the spin loop and any pending delayed task. It then hides the
 * loading overlay and button and brings back the share button, the same steps LoadingHideTask
 * runs.
 */
package app.remix.editor;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.mobile.xaman.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShowErrorAction extends Lambda implements Function1 {
    public final Throwable error;

    @Override
    public Object invoke(Object o) {
        RemixEditorFragment myView = (RemixEditorFragment) o;
        myView.paused = false;
        // This has to happen before the views are hidden, or a pending LoadingSpinTask would keep
        // animating the hidden button.
        myView.handler.removeCallbacksAndMessages(null);
        ((FloatingActionButton) myView.findCachedViewById(R.id.loadingButton)).clearAnimation();
        FrameLayout loadingLayout = (FrameLayout) myView.findCachedViewById(R.id.loadingLayout);
        loadingLayout.setVisibility(View.GONE);
        FloatingActionButton loadingButton = (FloatingActionButton) myView.findCachedViewById(R.id.loadingButton);
        loadingButton.setVisibility(View.GONE);
        FloatingActionButton buttonShare = (FloatingActionButton) myView.findCachedViewById(R.id.buttonShare);
        buttonShare.setVisibility(View.VISIBLE);
        // The error appears only after the loading overlay is gone and the share button is back.
        myView.showError(error);
        return Unit.INSTANCE;
    }

    public ShowErrorAction(Throwable error) {
        super(1);
        this.error = error;
    }
}
