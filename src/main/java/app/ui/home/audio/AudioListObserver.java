/*
 * Observable delegate behind AudioAdapter's audio list: each assignment diffs the old list against
 * the new one and sends row-level updates to the adapter.
 */
package app.ui.home.audio;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class AudioListObserver extends ObservableProperty {

    public final AudioAdapter adapter;

    public AudioListObserver(Object initial, Object initialValue, AudioAdapter adapter) {
        super(initialValue);
        this.adapter = adapter;
    }

    @Override
    public void afterChange(KProperty property, Object old, Object list) {
        if (property != null) {
            List newList = (List) list;
            List oldList = (List) old;
            // ObservableProperty calls afterChange after storing the new value, so rows rebound
            // during dispatch already read the new list through getAudioList.
            DiffUtil.calculateDiff(new AudioDiffCallback(oldList, newList)).dispatchUpdatesTo(this.adapter);
            return;
        }
        i.o.c.j_2.a("property");
        throw null;
    }
}
