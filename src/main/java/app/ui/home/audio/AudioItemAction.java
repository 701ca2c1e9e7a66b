package app.ui.home.audio;

import app.remix.model.AudioItem;

/**
 * Pairs an AudioItem with the fragment that acts on it.
 */
public final class AudioItemAction implements j.a.a.d {

    public final AudioFragment audioFragment;
    public final AudioItem audioItem;

    public AudioItemAction(AudioFragment audioFragment, AudioItem audioItem) {

        this.audioFragment = audioFragment;
        this.audioItem = audioItem;
    }
}
