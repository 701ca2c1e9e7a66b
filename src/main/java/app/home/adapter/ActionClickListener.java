/*
 * Forwards a click on a view to the no-argument callback held by a tutorial item of the home list.
 */
package app.home.adapter;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {

    public final HomeAdapter.Item.Tutorial holder;

    @Override
    public final void onClick(View v) {
        holder.getOnClick().invoke();
    }

    public ActionClickListener(HomeAdapter.Item.Tutorial holder) {
        this.holder = holder;
    }
}
