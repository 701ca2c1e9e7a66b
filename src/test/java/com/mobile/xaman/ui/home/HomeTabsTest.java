/*
 * Drives MainActivity's bottom navigation by clicking the menu item views, then reads which
 * fragment sits in the home container after each step. Each tap is followed by settle() so
 * fragment transactions and posted work finish before the check. The second test keeps the
 * fragment instance to prove that reselecting a tab neither replaces nor recreates it.
 */
package com.mobile.xaman.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.mobile.xaman.AppTestBase;
import com.mobile.xaman.R;

import org.junit.Test;

import app.home.adapter.HomeFragment;
import app.remix.ui.RemixFragment;
import app.ui.home.audio.AudioFragment;

/** Choosing a tab swaps the fragment and logs it; Back goes Home first, then leaves. */
public class HomeTabsTest extends AppTestBase {

    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.homeContent);
    }

    private static void tap(MainActivity activity, int menuId) throws InterruptedException {
        activity.findViewById(menuId).performClick();
        settle();
    }

    @Test
    public void tabsSwapFragmentsAndBackReturnsHomeThenLeaves() throws Exception {
        MainActivity activity = start(MainActivity.class).get();
        assertTrue(shown(activity) instanceof HomeFragment);

        tap(activity, R.id.menu_remix);
        assertTrue(shown(activity) instanceof RemixFragment);
        tap(activity, R.id.menu_sounds);
        assertTrue(shown(activity) instanceof AudioFragment);
        // Exactly two events with Remix first means the starting Home tab logs nothing and only
        // the two taps do.
        assertEquals(2, events("main_tab_clicked").size());
        assertEquals("REMIX", events("main_tab_clicked").get(0).getString("name"));
        assertEquals("SOUNDS", events("main_tab_clicked").get(1).getString("name"));

        activity.onBackPressed();
        settle();
        assertTrue(shown(activity) instanceof HomeFragment);
        assertFalse(activity.isFinishing());

        // On Home, a second Back finishes the activity straight away, which is why no settle is
        // needed before this check.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappingTheSelectedTabKeepsItsFragment() throws Exception {
        MainActivity activity = start(MainActivity.class).get();
        tap(activity, R.id.menu_remix);
        Fragment remix = shown(activity);

        tap(activity, R.id.menu_remix);
        assertSame(remix, shown(activity));
        assertNotNull(remix.getView());

        tap(activity, R.id.menu_home);
        tap(activity, R.id.menu_home);
        assertTrue(shown(activity) instanceof HomeFragment);
        assertNotNull(shown(activity).getView());
    }
}
