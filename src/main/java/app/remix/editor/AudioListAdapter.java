/*
 * Shows a list of audio items in a RecyclerView, followed by one extra row that holds an add
 * button. The list lives in an observable delegate: setAudioList replaces it, and the delegate's
 * afterChange calls notifyDataSetChanged, so every row is rebound. getItemCount and
 * getItemViewType both read the current list size, so the last position is always the add row.
 * Tapping an audio row passes its item to onPlayClicked, and tapping the add button calls
 * onAddMoreClicked.
 */
package app.remix.editor;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.remix.model.AudioItem;

import com.mobile.xaman.R;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ObservableProperty;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class AudioListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType returns only this value or AUDIO; onCreateViewHolder inflates the add row
     * for ADD and an AudioViewHolder for any other type.
     */
    private static final int ADD = 2;
    private static final int AUDIO = 0;

    /**
     * Holds one property reference, named audioList; getAudioList and setAudioList pass element 0
     * to the delegate as its property key.
     */
    public static final KProperty[] delegatedProperties;

    public final Function1<AudioItem, Unit> onPlayClicked;

    public final Function0<Unit> onAddMoreClicked;

    /**
     * Holds the current list; reads and writes go through getAudioList and setAudioList.
     */
    public final ReadWriteProperty audioListDelegate;

    static {
        KProperty[] properties = new KProperty[1];
        MutablePropertyReference1Impl reference = new MutablePropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(AudioListAdapter.class), "audioList", "getAudioList()Ljava/util/List;");
        Reflection.mutableProperty1(reference);
        properties[0] = reference;
        delegatedProperties = properties;
    }

    @SuppressWarnings("unchecked")
    public AudioListAdapter(Function1<? super AudioItem, Unit> onPlayClicked, Function0<Unit> onAddMoreClicked) {
        super();
        this.onPlayClicked = (Function1<AudioItem, Unit>) onPlayClicked;
        this.onAddMoreClicked = onAddMoreClicked;
        // The list starts empty, so getItemCount is 1 and the only row is the add button.
        List<AudioItem> initial = CollectionsKt.emptyList();
        audioListDelegate = new AudioListObserver(initial, initial, this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ADD) {
            // The initializer of this anonymous holder wires the add button once per inflated row,
            // not on every bind.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_remix_editor_audio_add, parent, false)) {
                {
                    ((Button) itemView.findViewById(R.id.addButton)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            AudioListAdapter.this.onAddMoreClicked.invoke();
                        }
                    });
                }
            };
        }
        return AudioViewHolder.factory.create(parent);
    }

    // one extra row at the end for the add button
    @Override
    public int getItemCount() {
        return getAudioList().size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with three items, positions 0 to 2 are AUDIO, and position 3, which equals the
        // size, is ADD.
        if (position == getAudioList().size()) {
            return ADD;
        }
        return AUDIO;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The add row needs no binding; audio rows sit below the list size, so get(position) stays
        // in range.
        if (holder instanceof AudioViewHolder) {
            AudioItem audioItem = getAudioList().get(position);
            View itemView = holder.itemView;
            View audioColor = itemView.findViewById(R.id.audioColor);
            audioColor.setBackgroundTintList(ColorStateList.valueOf(audioItem.color));
            TextView name = (TextView) itemView.findViewById(R.id.name);
            name.setText(audioItem.name);
            // A new listener is set on each bind, so a recycled row plays the item it now shows.
            holder.itemView.setOnClickListener(new AudioItemClickListener(audioItem, this, holder));
        }
    }

    @SuppressWarnings("unchecked")
    public final List<AudioItem> getAudioList() {
        return (List<AudioItem>) audioListDelegate.getValue(this, delegatedProperties[0]);
    }

    /**
     * Replaces the list through audioListDelegate, which redraws every row.
     */
    @SuppressWarnings("unchecked")
    public final void setAudioList(List<AudioItem> list) {
        audioListDelegate.setValue(this, delegatedProperties[0], list);
    }

    /**
     * Delegate that has the adapter rebind every row after each assignment of the list.
     */
    public static final class AudioListObserver extends ObservableProperty {
        public final AudioListAdapter adapter;

        @Override
        public void afterChange(KProperty property, Object oldValue, Object newValue) {
            adapter.notifyDataSetChanged();
        }

        public AudioListObserver(Object initialValue, Object startValue, AudioListAdapter adapter) {
            // The delegate starts from startValue; the adapter passes the same empty list for both
            // arguments.
            super(startValue);
            this.adapter = adapter;
        }
    }

    /**
     * Captures the item at bind time and forwards it to the adapter's onPlayClicked callback.
     */
    public static final class AudioItemClickListener implements View.OnClickListener {
        public final AudioItem audioItem;
        public final AudioListAdapter adapter;

        @Override
        public final void onClick(View view) {
            adapter.onPlayClicked.invoke(audioItem);
        }

        public AudioItemClickListener(AudioItem audioItem, AudioListAdapter adapter, RecyclerView.ViewHolder holder) {
            this.audioItem = audioItem;
            this.adapter = adapter;
        }
    }
}
