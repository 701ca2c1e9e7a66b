/*
 * Removes a layer by its position: first its view from layerContainer, then the layer at the same
 * index from the presenter.
 */
package app.remix.editor;

import android.widget.LinearLayout;

import com.mobile.xaman.R;
import com.mobile.xaman.ui.widgets.LayerLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LayerRemover extends Lambda implements Function1 {
    public final RemixEditorFragment fragment;

    @Override
    public Object invoke(Object o) {
        LayerLayout layerLayout = (LayerLayout) o;
        LinearLayout layerContainer = (LinearLayout) fragment.findCachedViewById(R.id.layerContainer);
        // The index has to be read before removeViewAt. The same number then names the presenter's
        // layer, which is right only while views and layers keep the same order.
        int index = layerContainer.indexOfChild(layerLayout);
        ((LinearLayout) fragment.findCachedViewById(R.id.layerContainer)).removeViewAt(index);
        fragment.getPresenter().removeLayer(index);
        return Unit.INSTANCE;
    }

    public LayerRemover(RemixEditorFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
