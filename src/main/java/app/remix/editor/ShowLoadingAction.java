/*
 * Puts the editor view into the loading state: it marks the view paused, stops playback, fades in
 * the loading overlay, swaps the share button for the loading button and moves that button up.
 * When the 600 ms entrance animations end, LoadingSpinTask starts spinning the button.
 * ShowErrorAction and ShareVideoAction later clear the handler to stop it. The class holds no
 * state, so one INSTANCE serves every call.
 */
package app.remix.editor;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.google.android.exoplayer2.SimpleExoPlayer;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.mobile.xaman.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShowLoadingAction extends Lambda implements Function1 {
    public static final ShowLoadingAction INSTANCE = new ShowLoadingAction();

    @Override
    public Object invoke(Object o) {
        RemixEditorFragment myView = (RemixEditorFragment) o;
        myView.paused = true;
        SimpleExoPlayer player = myView.getPlayer();
        // The player may be null; playback is stopped only when a player exists.
        if (player != null) {
            player.setPlayWhenReady(false);
        }
        FrameLayout loadingLayout = (FrameLayout) myView.findCachedViewById(R.id.loadingLayout);
        loadingLayout.setVisibility(View.VISIBLE);
        // Alpha is reset to 0 so the fade always starts from invisible, even if the overlay was
        // still showing.
        loadingLayout.setAlpha(0F);
        ViewPropertyAnimator layoutAnimator = loadingLayout.animate()
                .alpha(1F)
                .setInterpolator(new FastOutSlowInInterpolator());
        layoutAnimator.setDuration(600L);
        FloatingActionButton buttonShare = (FloatingActionButton) myView.findCachedViewById(R.id.buttonShare);
        buttonShare.setVisibility(View.GONE);
        FloatingActionButton loadingButton = (FloatingActionButton) myView.findCachedViewById(R.id.loadingButton);
        loadingButton.setVisibility(View.VISIBLE);
        // Position, rotation and scale are reset so that each loading run starts from the same
        // state and the spin targets begin at 0.
        loadingButton.setTranslationY(0F);
        loadingButton.setRotation(0F);
        loadingButton.setScaleX(1F);
        loadingButton.setScaleY(1F);
        ConstraintLayout content = (ConstraintLayout) myView.findCachedViewById(R.id.content);
        // Example: if the content is 800 px tall, the button rises 400 px while growing to 1.5
        // times its size.
        ViewPropertyAnimator buttonAnimator = loadingButton.animate()
                .translationY(-content.getHeight() / 2F)
                .scaleX(1.5F)
                .scaleY(1.5F);
        buttonAnimator.setDuration(600L);
        // The 600 ms delay matches the rise and growth, so the spin begins once they end.
        myView.handler.postDelayed(new LoadingSpinTask(myView), 600L);
        return Unit.INSTANCE;
    }

    public ShowLoadingAction() {
        super(1);
    }
}
