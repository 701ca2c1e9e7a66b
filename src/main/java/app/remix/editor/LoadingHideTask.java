/*
 * Ends the loading display. It stops the loading button's animation, hides the loading overlay and
 * the loading button, and shows the share button again.
 */
package app.remix.editor;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.mobile.xaman.R;

public final class LoadingHideTask implements Runnable {
    public final RemixEditorFragment fragment;

    public LoadingHideTask(RemixEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ((FloatingActionButton) fragment.findCachedViewById(R.id.loadingButton)).clearAnimation();
        FrameLayout loadingLayout = (FrameLayout) fragment.findCachedViewById(R.id.loadingLayout);
        loadingLayout.setVisibility(View.GONE);
        FloatingActionButton loadingButton = (FloatingActionButton) fragment.findCachedViewById(R.id.loadingButton);
        loadingButton.setVisibility(View.GONE);
        FloatingActionButton buttonShare = (FloatingActionButton) fragment.findCachedViewById(R.id.buttonShare);
        buttonShare.setVisibility(View.VISIBLE);
    }
}
