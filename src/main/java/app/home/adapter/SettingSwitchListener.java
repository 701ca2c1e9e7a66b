/*
 * Passes each change of a switch's checked state to the setting item's callback, with the new
 * state as its only argument.
 */
package app.home.adapter;

import android.widget.CompoundButton;

public final class SettingSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final HomeAdapter.Item.Setting holder;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        holder.getOnClick().invoke(isChecked);
    }

    public SettingSwitchListener(HomeAdapter.Item.Setting holder) {
        this.holder = holder;
    }
}
