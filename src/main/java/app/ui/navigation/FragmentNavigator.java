/*
 * Single-method contract for whatever component displays a given fragment.
 */
package app.ui.navigation;

import androidx.fragment.app.Fragment;

public interface FragmentNavigator {
    void showFragment(Fragment fragment);
}
