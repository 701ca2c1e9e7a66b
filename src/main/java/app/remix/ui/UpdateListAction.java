/*
 * Applies a new remix list to the fragment. Assigning it through the adapter's delegate diffs and
 * animates the rows; then the empty-state text is shown only when the list is empty.
 */
package app.remix.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.AppIds;
import app.remix.model.Remix;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UpdateListAction implements Function1<RemixView, Unit> {
    public final List<Remix> remixes;

    public UpdateListAction(List<Remix> remixes) {
        this.remixes = remixes;
    }

    @Override
    public Unit invoke(RemixView receiver) {
        RemixFragment items = (RemixFragment) receiver;

        // Read before the assignment. If the list grows, for example from 3 to 4 remixes, the list
        // scrolls to the top; going from 4 to 4 or fewer does not scroll.
        int countBefore = items.adapter.getItemCount();
        RemixAdapter adapter = items.adapter;
        adapter.remixListDelegate.setValue(adapter, RemixAdapter.PROPERTIES[0], remixes);
        if (remixes.size() > countBefore) {
            ((RecyclerView) items.findCachedViewById(AppIds.recyclerView)).smoothScrollToPosition(0);
        }
        TextView empty = (TextView) items.findCachedViewById(AppIds.empty);
        empty.setVisibility(!remixes.isEmpty() ? View.GONE : View.VISIBLE);
        return Unit.INSTANCE;
    }
}
