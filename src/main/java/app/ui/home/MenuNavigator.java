package app.ui.home;

/**
 * Moves between MenuSection entries and starts picking a video for a new remix.
 */
public interface MenuNavigator {

    void navigateTo(MenuSection section);

    void pickVideo();

}
