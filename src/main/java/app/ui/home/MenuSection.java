/*
 * Lists the three home sections, each pairing a menu item id from R.id with the BaseFragment
 * subclass shown for it.
 */
package app.ui.home;

import app.ui.base.BaseFragment;
import app.ui.home.audio.AudioFragment;
import app.home.adapter.HomeFragment;
import app.remix.ui.RemixFragment;
import com.mobile.xaman.R;

public enum MenuSection {


    HOME(R.id.menu_home, HomeFragment.class),
    REMIX(R.id.menu_remix, RemixFragment.class),
    SOUNDS(R.id.menu_sounds, AudioFragment.class);

    public final int menuId;
    /**
     * Stored as a Class object rather than an instance, so no fragment exists until a caller makes
     * one.
     */
    public final Class<? extends BaseFragment> fragmentClass;

    MenuSection(int menuId, Class<? extends BaseFragment> fragmentClass) {
        this.menuId = menuId;
        this.fragmentClass = fragmentClass;
    }

    public final Class<? extends BaseFragment> getFragmentClass() {
        return this.fragmentClass;
    }

}
