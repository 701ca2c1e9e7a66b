/*
 * Holds one audio row view, and its shared factory inflates the audio item layout into a given
 * parent.
 */
package app.remix.editor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.xaman.R;

public final class AudioViewHolder extends RecyclerView.ViewHolder {

    public static final Factory factory = new Factory();

    public AudioViewHolder(View view) {
        super(view);
    }

    public static final class Factory {
        private Factory() {}

        /**
         * Inflates with attachToRoot false, because RecyclerView attaches the row to the parent
         * itself.
         */
        public final AudioViewHolder create(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_remix_editor_audio, parent, false
            );
            return new AudioViewHolder(view);
        }
    }
}
