/*
 * Builds the row holder for a header in the home list by inflating the header layout into a new
 * view.
 */
package app.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.xaman.R;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {

    public static final Creator creator = new Creator();

    public HeaderViewHolder(View view) {
        super(view);
    }

    /**
     * Same as creator.create, for HomeAdapter.
     */
    public static HeaderViewHolder create(ViewGroup parent) {
        return creator.create(parent);
    }

    public static final class Creator {
        public final HeaderViewHolder create(ViewGroup parent) {
            // The parent is passed so the layout's parameters resolve against the list, but
            // attachToRoot is false because the RecyclerView adds the row itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header, parent, false);

            return new HeaderViewHolder(view);
        }
    }
}
