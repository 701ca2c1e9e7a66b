package app.ui.home.audio;

import android.view.View;

import app.remix.model.AudioItem;

/**
 * Click handler for a row's color swatch; it keeps the item from the bind that created it and
 * calls the adapter's onColorClicked with it.
 */
public final class ColorClickListener implements View.OnClickListener {

    public final AudioItem audioItem;
    public final AudioAdapter audioAdapter;


    public ColorClickListener(AudioItem audioItem, AudioAdapter audioAdapter, AudioViewHolder holder) {
        this.audioItem = audioItem;
        this.audioAdapter = audioAdapter;
    }

    @Override
    public final void onClick(View view) {
        this.audioAdapter.onColorClicked.invoke(this.audioItem);
    }
}
