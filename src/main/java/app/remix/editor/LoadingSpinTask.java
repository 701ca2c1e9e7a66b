/*
 * Spins the loading button by half turns: each run animates it a further 180 degrees
 * counterclockwise over 600 ms and then reposts itself.
 */
package app.remix.editor;

import android.view.ViewPropertyAnimator;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.mobile.xaman.R;

public final class LoadingSpinTask implements Runnable {
    public final RemixEditorFragment fragment;

    @Override
    public void run() {
        ViewPropertyAnimator animator = ((FloatingActionButton) fragment.findCachedViewById(R.id.loadingButton)).animate();
        FloatingActionButton loadingButton = (FloatingActionButton) fragment.findCachedViewById(R.id.loadingButton);
        // Example: from rotation 0 the targets are -180, then -360, then -540, each read from the
        // current rotation.
        animator.rotation(loadingButton.getRotation() - 180F).setDuration(600L);
        // keeps spinning until the handler's callbacks are removed
        fragment.handler.postDelayed(this, 600L);
    }

    public LoadingSpinTask(RemixEditorFragment fragment) {
        this.fragment = fragment;
    }
}
