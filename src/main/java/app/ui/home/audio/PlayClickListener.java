package app.ui.home.audio;

import android.view.View;

import app.remix.model.AudioItem;

/**
 * Click handler for a row's play button; it keeps the item from the bind that created it and calls
 * the adapter's onPlayClicked with it.
 */
public final class PlayClickListener implements View.OnClickListener {

    public final AudioItem audioItem;
    public final AudioAdapter audioAdapter;


    public PlayClickListener(AudioItem audioItem, AudioAdapter audioAdapter, AudioViewHolder holder) {
        this.audioItem = audioItem;
        this.audioAdapter = audioAdapter;
    }

    @Override
    public final void onClick(View view) {
        this.audioAdapter.onPlayClicked.invoke(this.audioItem);
    }
}
