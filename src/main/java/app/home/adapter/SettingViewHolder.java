/*
 * Builds the row holder for a setting entry in the home list by inflating the setting layout;
 * create and Creator.create produce the same result.
 */
package app.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.xaman.R;

public final class SettingViewHolder extends RecyclerView.ViewHolder {

    public static final Creator creator = new Creator();

    public SettingViewHolder(View view) {
        super(view);
    }

    /**
     * Same as creator.create, for HomeAdapter.
     */
    public static SettingViewHolder create(ViewGroup parent) {
        return creator.create(parent);
    }

    public static final class Creator {
        public final SettingViewHolder create(ViewGroup parent) {
            // The parent supplies context and layout parameters, but the view is not attached,
            // since the list attaches rows itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_setting, parent, false);

            return new SettingViewHolder(view);
        }
    }
}
