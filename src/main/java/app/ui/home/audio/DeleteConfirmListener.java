/*
 * Confirms deletion of one audio item by calling the presenter's removeAudio with that item and
 * the adapter's list.
 */
package app.ui.home.audio;

import android.content.DialogInterface;

import app.remix.model.AudioItem;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {


    public final AudioFragment audioFragment;
    public final AudioItem audioItem;

    public DeleteConfirmListener(AudioFragment audioFragment, AudioItem audioItem) {
        this.audioFragment = audioFragment;
        this.audioItem = audioItem;
    }


    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The list is read when the button is pressed, so it is the one shown at that moment, not
        // at dialog creation.
        AudioFragment.presenterOf(audioFragment)
            .removeAudio(audioItem, audioFragment.adapter.getAudioList());
    }
}
