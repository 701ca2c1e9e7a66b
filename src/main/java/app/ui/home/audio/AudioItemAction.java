/*
 * Color picker listener bound to one audio row, keeping the fragment and item so the picked color
 * is saved for that item.
 */
package app.ui.home.audio;

import app.remix.model.AudioItem;

public final class AudioItemAction implements me.priyesh.chroma.ColorSelectListener {

    public final AudioFragment audioFragment;
    public final AudioItem audioItem;

    public AudioItemAction(AudioFragment audioFragment, AudioItem audioItem) {

        this.audioFragment = audioFragment;
        this.audioItem = audioItem;
    }

    /**
     * Stores the color picked for audioItem.
     */
    @Override
    public void onColorSelected(int color) {
        // The presenter is fetched through the fragment when a color is picked, not when the
        // listener is built.
        AudioFragment.presenterOf(this.audioFragment).setAudioColor(this.audioItem, color);
    }
}
