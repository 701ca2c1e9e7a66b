/*
 * Dialog button handler that asks the fragment's presenter to delete the remix fixed at
 * construction. The pressed button (which) is not checked, so any button it is set on deletes.
 */
package app.remix.ui;

import android.content.DialogInterface;

import app.remix.model.Remix;

public final class RemixDeleteListener implements DialogInterface.OnClickListener {
    public final RemixFragment fragment;
    public final Remix remix;

    public RemixDeleteListener(RemixFragment fragment, Remix remix) {
        this.fragment = fragment;
        this.remix = remix;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        RemixFragment.getPresenter(fragment).delete(remix);
    }
}
