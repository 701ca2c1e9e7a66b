package app;

/**
 * View ids used by the home, sound and remix list screens. Each value is the matching
 * com.mobile.xaman.R.id entry, so it is not a compile-time constant and cannot be a case label.
 */
public final class AppIds {
    public static final int adContainer = com.mobile.xaman.R.id.adContainer;
    public static final int audioColor = com.mobile.xaman.R.id.audioColor;
    public static final int bottomNavigation = com.mobile.xaman.R.id.bottomNavigation;
    public static final int date = com.mobile.xaman.R.id.date;
    public static final int duration = com.mobile.xaman.R.id.duration;
    public static final int empty = com.mobile.xaman.R.id.empty;
    public static final int fab = com.mobile.xaman.R.id.fab;
    public static final int layers = com.mobile.xaman.R.id.layers;
    public static final int layout = com.mobile.xaman.R.id.layout;
    public static final int name = com.mobile.xaman.R.id.name;
    public static final int play = com.mobile.xaman.R.id.play;
    public static final int recyclerView = com.mobile.xaman.R.id.recyclerView;
    public static final int sounds = com.mobile.xaman.R.id.sounds;
    public static final int title = com.mobile.xaman.R.id.title;
    public static final int videoThumbnail = com.mobile.xaman.R.id.videoThumbnail;

    private AppIds() {
    }
}
