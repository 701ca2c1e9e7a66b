/*
 * Tells DiffUtil how two remix snapshots differ. Rows match by remixId, and a matched row counts
 * as unchanged only when the two Remix objects are equal.
 */
package app.remix.ui;

import androidx.recyclerview.widget.DiffUtil;

import app.remix.model.Remix;

import java.util.List;
import java.util.Objects;

public final class RemixDiffCallback extends DiffUtil.Callback {

    public final List<Remix> oldList;
    public final List<Remix> newList;

    public RemixDiffCallback(List<Remix> oldList, List<Remix> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // This is an identity check only: a remix that is renamed or edited keeps its id, so
        // DiffUtil treats it as a change in place rather than a removal plus an insertion.
        return oldList.get(oldItemPosition).remixId == newList.get(newItemPosition).remixId;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return Objects.equals(oldList.get(oldItemPosition), newList.get(newItemPosition));
    }
}
