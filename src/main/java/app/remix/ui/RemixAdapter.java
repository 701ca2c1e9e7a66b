/*
 * Lists remixes in a RecyclerView. The list lives in a RemixListProperty delegate, so each write
 * through remixListDelegate diffs the old list against the new one and dispatches the changes
 * here, while reads go through getRemixList. Each bound row gets a click listener that passes its
 * remix to the callback given at construction.
 */
package app.remix.ui;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.remix.model.Remix;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class RemixAdapter extends RecyclerView.Adapter<RemixViewHolder> {

    // Property metadata handed to the delegate on every read and write of the remix list
    public static final KProperty[] PROPERTIES = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(
                    Reflection.getOrCreateKotlinClass(RemixAdapter.class),
                    "remixList",
                    "getRemixList()Ljava/util/List;"))
    };

    /**
     * Called with the tapped row's remix by RemixClickListener.
     */
    public final Function1<? super Remix, Unit> onRemixClicked;

    public final ReadWriteProperty<Object, List<Remix>> remixListDelegate;

    public RemixAdapter(Function1<? super Remix, Unit> onRemixClicked) {
        this.onRemixClicked = onRemixClicked;
        List<Remix> emptyList = CollectionsKt.emptyList();
        // Starts empty, so getItemCount is 0 until the first list is set through the delegate.
        remixListDelegate = new RemixListProperty(emptyList, this);
    }

    @Override
    public int getItemCount() {
        return getRemixList().size();
    }

    @NonNull
    @Override
    public RemixViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return RemixViewHolder.Companion.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RemixViewHolder holder, int position) {
        Remix remix = getRemixList().get(position);
        holder.bind(remix);

        // Replaced on each bind, so a recycled row always reports the remix it now shows.
        holder.itemView.setOnClickListener(new RemixClickListener(remix, this, holder));
    }

    public final List<Remix> getRemixList() {
        return remixListDelegate.getValue(this, PROPERTIES[0]);
    }
}
