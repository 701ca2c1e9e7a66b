/*
 * Dialog button handler that rebinds every row of the fragment's adapter without changing its
 * list, so rows show what the list holds.
 */
package app.ui.home.audio;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {

    public final AudioFragment owner;

    public CancelClickListener(AudioFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.owner.adapter.notifyDataSetChanged();
    }
}
