/*
 * Selects a layer on a long press and then asks the presenter to show that layer's details.
 */
package app.remix.editor;

import android.view.View;
import android.widget.LinearLayout;

import com.mobile.xaman.R;

public final class LayerLongClickListener implements View.OnLongClickListener {
    public final RemixEditorFragment fragment;

    @Override
    public final boolean onLongClick(View view) {
        int index = ((LinearLayout) fragment.findCachedViewById(R.id.layerContainer)).indexOfChild(view);
        fragment.getPresenter().selectLayer(index);
        fragment.getPresenter().showLayerDetails(index);

        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }

    public LayerLongClickListener(RemixEditorFragment fragment) {
        this.fragment = fragment;
    }
}
