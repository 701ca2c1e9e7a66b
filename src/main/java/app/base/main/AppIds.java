package app.base.main;

/**
 * View ids used by the sound list. Each value is the matching com.mobile.xaman.R.id entry.
 */
public final class AppIds {
    public static final int recyclerView = com.mobile.xaman.R.id.recyclerView;

    private AppIds() {
    }
}
