/*
 * Builds the row holder for a regular home item by inflating the item layout; the static create
 * just delegates to the shared creator.
 */
package app.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.xaman.R;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public static final Creator creator = new Creator();

    public ItemViewHolder(View view) {
        super(view);
    }

    /**
     * Same as creator.create, for HomeAdapter.
     */
    public static ItemViewHolder create(ViewGroup parent) {
        return creator.create(parent);
    }

    public static final class Creator {
        public final ItemViewHolder create(ViewGroup parent) {
            // attachToRoot is false because the RecyclerView adds the row itself; the parent is
            // still passed so layout parameters resolve.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home, parent, false);

            return new ItemViewHolder(view);
        }
    }
}
