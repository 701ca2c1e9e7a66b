/*
 * Row click handler that passes the remix captured when the row was bound to the adapter's
 * onRemixClicked callback, which RemixFragment wires to the presenter's openEditor.
 */
package app.remix.ui;

import android.view.View;

import app.remix.model.Remix;

public final class RemixClickListener implements View.OnClickListener {
    public final Remix remix;
    public final RemixAdapter adapter;

    public RemixClickListener(Remix remix, RemixAdapter adapter, RemixViewHolder holder) {
        this.remix = remix;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        adapter.onRemixClicked.invoke(remix);
    }
}
