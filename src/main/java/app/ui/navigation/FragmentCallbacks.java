package app.ui.navigation;

/**
 * Marker for fragments that the hosting activity asks first when back is pressed.
 */
public interface FragmentCallbacks {
}
