/*
 * Holds one inflated item_audio row and the AudioItem last bound to it; holders are made through
 * Companion.create, which inflates the layout against the RecyclerView parent.
 */
package app.ui.home.audio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.remix.model.AudioItem;
import com.mobile.xaman.R;

/**
 * Holder for rendering an [AudioItem].
 */
public final class AudioViewHolder extends RecyclerView.ViewHolder {

    public static final Companion Companion = new Companion(null);
    /**
     * Set by AudioAdapter.onBindViewHolder on every bind, so a recycled row holds the item for its
     * current position, not an earlier one.
     */
    public AudioItem audioItem;

    public AudioViewHolder(View view) {
        super(view);
        if (view == null) {
            i.o.c.j_2.a("view");
            throw null;
        }
    }

    /**
     * Static factory holder; its single shared instance is built with a null marker, which the
     * constructor does not store.
     */
    public static final class Companion {
        public Companion(Object marker) {
        }

        /**
         * Inflates [item_audio] and returns an AudioViewHolder with the [View].
         *
         * @return An [AudioViewHolder] with the [item_audio] layout.
         */
        public final AudioViewHolder create(ViewGroup parent) {
            if (parent != null) {
                // attachToRoot is false because RecyclerView adds the row itself; passing the
                // parent lets the root's layout params be resolved.
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_audio, parent, false);
                i.o.c.j_2.a(inflate, "LayoutInflater.from(pare\u2026  false\n                )");
                return new AudioViewHolder(inflate);
            } else {
                i.o.c.j_2.a("parent");
                throw null;
            }
        }
    }
}
