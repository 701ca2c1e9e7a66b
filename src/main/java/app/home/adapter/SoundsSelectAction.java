/*
 * Function applied to the home view that sends the hosting activity to the sounds section of the
 * menu.
 */
package app.home.adapter;

import androidx.fragment.app.FragmentActivity;

import app.ui.home.MenuNavigator;
import app.ui.home.MenuSection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SoundsSelectAction implements Function1<HomeView, Unit> {

    public static final SoundsSelectAction INSTANCE = new SoundsSelectAction();

    @Override
    public Unit invoke(HomeView p1) {
        FragmentActivity activity = ((HomeFragment) p1).getActivity();
        // Only a host activity that implements MenuNavigator can navigate; with any other host or
        // no activity, nothing happens.
        if (activity instanceof MenuNavigator) {
            ((MenuNavigator) activity).navigateTo(MenuSection.SOUNDS);
        }
        return Unit.INSTANCE;
    }
}
