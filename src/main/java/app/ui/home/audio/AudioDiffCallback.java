package app.ui.home.audio;

import app.remix.model.AudioItem;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * Callback used to calculate the diff between two non-null items in [AudioAdapter.audioList].
 *
 * @param old The old list that is being replaced.
 * @param new The new list of [AudioItem]s.
 */
public final class AudioDiffCallback extends DiffUtil.Callback {

    public final List<AudioItem> oldList;
    public final List<AudioItem> newList;

    /**
     * Both lists are required. A null old or new ends in throw null, and old is checked first.
     */
    public AudioDiffCallback(List<AudioItem> old, List<AudioItem> _new) {
        super();
        if (old != null) {
            if (_new != null) {
                this.oldList = old;
                this.newList = _new;
            } else {
                i.o.c.j_2.a("new");
                throw null;
            }
        } else {
            i.o.c.j_2.a("old");
            throw null;
        }
    }

    /**
     * An empty old list makes every new item an insertion.
     */
    @Override
    public int getOldListSize() {
        return this.oldList.size();
    }

    @Override
    public int getNewListSize() {
        return this.newList.size();
    }

    /**
     * The contents are the same when both [AudioItem]s are equal.
     */
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        AudioItem oldItem = this.oldList.get(oldItemPosition);
        AudioItem newItem = this.newList.get(newItemPosition);
        return i.o.c.j_2.a(oldItem, newItem);
    }

    /**
     * The items are the same when their [AudioItem.audioId]s match.
     */
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // For example, an item that keeps its audioId but changes its name is the same item with
        // changed contents. It is rebound in place, not removed and inserted.
        long oldId = (this.oldList.get(oldItemPosition)).audioId;
        long newId = (this.newList.get(newItemPosition)).audioId;
        return oldId == newId;
    }
}
