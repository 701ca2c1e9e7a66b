/*
 * When a dialog is cancelled, makes the fragment's adapter rebind every row from its unchanged
 * list.
 */
package app.remix.ui;

import android.content.DialogInterface;

public final class RemixCancelListener implements DialogInterface.OnCancelListener {
    public final RemixFragment fragment;

    public RemixCancelListener(RemixFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        fragment.adapter.notifyDataSetChanged();
    }
}
