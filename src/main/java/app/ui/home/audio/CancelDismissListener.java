/*
 * Runs when the dialog is cancelled instead of answered and, like the cancel button, rebinds all
 * rows from the unchanged list.
 */
package app.ui.home.audio;

import android.content.DialogInterface;

public final class CancelDismissListener implements DialogInterface.OnCancelListener {

    public final AudioFragment owner;

    public CancelDismissListener(AudioFragment audioFragment) {
        this.owner = audioFragment;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.owner.adapter.notifyDataSetChanged();
    }
}
