/*
 * Selects a layer in the presenter when its view in the layer container is tapped.
 */
package app.remix.editor;

import android.view.View;
import android.widget.LinearLayout;

import com.mobile.xaman.R;

public final class LayerClickListener implements View.OnClickListener {
    public final RemixEditorFragment fragment;

    @Override
    public final void onClick(View view) {
        // The index is the tapped view's position among layerContainer's children, so the views
        // and the presenter's layers must stay in the same order.
        int index = ((LinearLayout) fragment.findCachedViewById(R.id.layerContainer)).indexOfChild(view);
        fragment.getPresenter().selectLayer(index);
    }

    public LayerClickListener(RemixEditorFragment fragment) {
        this.fragment = fragment;
    }
}
