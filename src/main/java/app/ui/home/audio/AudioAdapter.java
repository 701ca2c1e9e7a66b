package app.ui.home.audio;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.AppIds;
import app.remix.model.AudioItem;
import com.mobile.xaman.R;
import i.o.c.j_2;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * Adapter responsible for managing and displaying the list of [AudioItem]s.
 *
 * @param onPlayClicked  Function to be invoked when a play button is clicked.
 * @param onColorClicked Function to be invoked when the color field is clicked.
 */
public final class AudioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Property metadata for audioList. Entry 0 is passed to the delegate on every get and set.
     */
    public static final KProperty[] audioListProperties;
    public final Function1<AudioItem, Unit> onPlayClicked;
    public final Function1<AudioItem, Unit> onColorClicked;
    /**
     * Holds audioList. Every set diffs the previous list against the new one and dispatches the
     * changes to this adapter.
     */
    public final ReadWriteProperty audioListDelegate;

    static {
        MutablePropertyReference1Impl audioListProperty = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AudioAdapter.class), "audioList", "getAudioList()Ljava/util/List;");
        Reflection.mutableProperty1(audioListProperty);
        audioListProperties = new KProperty[]{audioListProperty};
    }

    public AudioAdapter(Function1<? super AudioItem, Unit> _onPlayClicked, Function1<? super AudioItem, Unit> _onColorClicked) {
        super();

        // The list starts empty, so getItemCount() returns 0 until setAudioList is called.
        List<AudioItem> emptyList = CollectionsKt.emptyList();
        // Both callbacks are required. A null one ends construction in throw null, and
        // onPlayClicked is checked first.
        if (_onPlayClicked == null) {
            j_2.a("onPlayClicked");
            throw null;
        } else if (_onColorClicked == null) {
            j_2.a("onColorClicked");
            throw null;
        } else {
            this.onPlayClicked = (Function1<AudioItem, Unit>) _onPlayClicked;
            this.onColorClicked = (Function1<AudioItem, Unit>) _onColorClicked;
            this.audioListDelegate = new AudioListObserver(emptyList, emptyList, this);
        }
    }


    /**
     * Setting a list runs a diff instead of a full refresh. Pass a new list rather than mutating
     * the current one, or old and new compare as the same list and nothing updates.
     */
    public final void setAudioList(List<AudioItem> list) {
        if (list == null) {
            j_2.a("<set-?>");
            throw null;
        }
        this.audioListDelegate.setValue(this, audioListProperties[0], list);
    }

    public final List<AudioItem> getAudioList() {
        return (List<AudioItem>) this.audioListDelegate.getValue(this, audioListProperties[0]);
    }

    /**
     * Inflates the AudioViewHolder.
     *
     * @param parent A [ViewGroup] into which the new [View] will be added after it is bound to an
     * adapter position.
     * @param viewType The view type of the new [View].
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent != null) {
            return AudioViewHolder.Companion.create(parent);
        } else {
            j_2.a("parent");
            throw null;
        }
    }

    /**
     * Binds the [AudioItem] at the given position to the AudioViewHolder.
     *
     * Items with a non-empty path get [R.drawable.background_custom_item], the others
     * [R.drawable.background_item].
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final AudioViewHolder audioHolder = (AudioViewHolder) holder;
        if (audioHolder != null) {

            // position must be inside the current list. A null entry ends in throw null.
            final AudioItem audioItem = getAudioList().get(position);
            if (audioItem != null) {
                audioHolder.audioItem = audioItem;
                View audioView = audioHolder.itemView;

                final ConstraintLayout layout = (ConstraintLayout) audioView.findViewById(AppIds.layout);
                i.o.c.j_2.a(layout, "layout");
                layout.setBackground(
                    ContextCompat.getDrawable(
                        audioView.getContext(),
                        audioItem.path.length() > 0 ? R.drawable.background_custom_item : R.drawable.background_item
                    )
                );

                // The item's color int tints this swatch view, which also opens the color
                // callback.
                final View audioColor = audioView.findViewById(AppIds.audioColor);
                i.o.c.j_2.a(audioColor, "audioColor");
                audioColor.setBackgroundTintList(ColorStateList.valueOf(audioItem.color));

                final TextView name = (TextView) audioView.findViewById(AppIds.name);
                i.o.c.j_2.a(name, "name");
                name.setText(audioItem.name);

                // Listeners are rebuilt on every bind, so a recycled view reports the item now at
                // this position.
                j_2.a(audioView, "holder.itemView");
                ((ImageView)audioView.findViewById(AppIds.play))
                    .setOnClickListener(new PlayClickListener(audioItem, this, audioHolder));

                j_2.a(audioView, "holder.itemView");
                audioView.findViewById(AppIds.audioColor)
                    .setOnClickListener(new ColorClickListener(audioItem, this, audioHolder));

                return;
            }
            j_2.a("audioItem");
            throw null;
        }
        j_2.a("holder");
        throw null;
    }

    /**
     * Returns the size of [audioList].
     */
    @Override
    public int getItemCount() {
        return this.getAudioList().size();
    }
}
