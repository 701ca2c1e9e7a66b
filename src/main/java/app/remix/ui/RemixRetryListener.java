/*
 * Dialog button handler that, whichever button is pressed, makes the fragment's adapter rebind
 * every row from its current list.
 */
package app.remix.ui;

import android.content.DialogInterface;

public final class RemixRetryListener implements DialogInterface.OnClickListener {
    public final RemixFragment fragment;

    public RemixRetryListener(RemixFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.adapter.notifyDataSetChanged();
    }
}
