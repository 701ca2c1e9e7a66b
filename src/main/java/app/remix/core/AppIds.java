package app.remix.core;

/**
 * View ids inside view_layer, used by LayerLayout. Each value is the matching
 * com.mobile.xaman.R.id entry.
 */
public final class AppIds {
    public static final int checkbox = com.mobile.xaman.R.id.checkbox;
    public static final int close = com.mobile.xaman.R.id.close;
    public static final int layerView = com.mobile.xaman.R.id.layerView;
    public static final int viewSelected = com.mobile.xaman.R.id.viewSelected;

    private AppIds() {
    }
}
