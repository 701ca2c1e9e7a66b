package app.ui.home;

/**
 * Moves between MenuSection entries and closes the menu.
 */
public interface MenuNavigator {

    void navigateTo(MenuSection section);

    void closeMenu();

}
