/*
 * Row for one remix. create inflates the item layout, and bind fills in the thumbnail, name,
 * duration, sound and layer counts and relative date from a Remix. bind also keeps the remix in
 * the remix field for the swipe handler. The companion instance and the static create build
 * holders the same way.
 */
package app.remix.ui;

import android.content.Context;
import android.net.Uri;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.AppIds;
import app.remix.model.Remix;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.mobile.xaman.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class RemixViewHolder extends RecyclerView.ViewHolder {

    public static final Companion Companion = new Companion();

    /**
     * Shared by all rows; it formats a Date as two-digit minutes and seconds.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("mm:ss", Locale.US);

    /**
     * Null until bind runs. RemixFragment's swipe handler reads it to know which remix to delete.
     */
    public Remix remix;

    public RemixViewHolder(View view) {
        super(view);
    }

    /**
     * Same as Companion.create, for Kotlin callers: there RemixViewHolder.Companion names the
     * nested class, not the field.
     */
    public static RemixViewHolder create(ViewGroup parent) {
        return Companion.create(parent);
    }

    public final void bind(Remix remix) {
        this.remix = remix;
        View itemView = this.itemView;

        // Loads a frame of the local video file as the thumbnail, center-cropped and then rounded,
        // with the overlay drawable shown until it loads.
        Glide.with(itemView.getContext())
                .load(Uri.fromFile(new File(remix.data.video)))
                .apply(new RequestOptions().transform(
                        new CenterCrop(),
                        new RoundedCorners(itemView.getContext().getResources().getDimensionPixelSize(R.dimen.corner_radius))))
                .placeholder(R.drawable.background_text_overlay)
                .into((ImageView) itemView.findViewById(AppIds.videoThumbnail));

        TextView title = (TextView) itemView.findViewById(AppIds.title);
        title.setText(remix.name);

        // The duration is shown as a time of day, so the zone offset applied by the formatter is cancelled out
        TextView duration = (TextView) itemView.findViewById(AppIds.duration);
        // For example, a length of 95000 ms is shown as 01:35.
        long durationMillis = remix.data.length - TimeZone.getDefault().getRawOffset();
        duration.setText(dateFormat.format(new Date(durationMillis)));

        TextView sounds = (TextView) itemView.findViewById(AppIds.sounds);
        Context context = itemView.getContext();
        int soundCount = 0;
        // Counts sounds across all layers; for example, layers holding 3 and 1 sounds give 4.
        for (Remix.Layer layer : remix.data.layers) {
            soundCount += layer.sounds.size();
        }
        sounds.setText(context.getString(R.string.item_remix_sounds, soundCount));

        TextView layers = (TextView) itemView.findViewById(AppIds.layers);
        layers.setText(itemView.getContext().getString(R.string.item_remix_layers, remix.data.layers.size()));

        TextView date = (TextView) itemView.findViewById(AppIds.date);
        // createdTime is read as epoch milliseconds and shown relative to now, such as "3 minutes
        // ago".
        date.setText(DateUtils.getRelativeTimeSpanString(remix.createdTime));
    }

    public static final class Companion {

        private Companion() {}

        public final RemixViewHolder create(ViewGroup parent) {
            // attachToRoot is false because the RecyclerView adds the row itself; the parent still
            // supplies the layout params.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_remix, parent, false);
            return new RemixViewHolder(view);
        }
    }
}
