/*
 * Behaves like the leave action: casts the home view to the fragment and asks its host activity to
 * pick a video.
 */
package app.home.adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HomeRefreshAction implements Function1<HomeView, Unit> {

    public static final HomeRefreshAction INSTANCE = new HomeRefreshAction();

    @Override
    public Unit invoke(HomeView p1) {
        ((HomeFragment) p1).pickVideo();
        return Unit.INSTANCE;
    }
}
