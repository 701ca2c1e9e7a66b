/*
 * Observable holder for the adapter's remix list. Every assignment runs afterChange, which diffs
 * the old list against the new one with RemixDiffCallback on the calling thread. It then
 * dispatches the insertions, removals and changes to the adapter instead of a full refresh.
 */
package app.remix.ui;

import androidx.recyclerview.widget.DiffUtil;

import app.remix.model.Remix;

import java.util.List;

import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class RemixListProperty extends ObservableProperty<List<Remix>> {

    public final RemixAdapter adapter;

    public RemixListProperty(List<Remix> initialValue, RemixAdapter adapter) {
        super(initialValue);
        this.adapter = adapter;
    }

    @Override
    protected void afterChange(KProperty<?> property, List<Remix> oldValue, List<Remix> newValue) {
        DiffUtil.calculateDiff(new RemixDiffCallback(oldValue, newValue)).dispatchUpdatesTo(adapter);
    }
}
