/*
 * Boots the app the way the launcher does and checks the first screen. It confirms the manifest's
 * Application class and resolves a Koin bean through AppTestBase. It then resolves the launcher
 * activity from the package manager's launch intent and checks the bottom tabs, floating button,
 * ad container and the Home list. The activity is built with the real launch intent so it starts
 * as Android would start it. The main looper is drained before any view is read.
 */
package com.mobile.xaman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mobile.xaman.ui.home.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.home.adapter.HomeFragment;
import app.store.repo.AudioRepository;

/** The manifest's Application starts Koin, and the launcher activity opens on the Home tab. */
public class AppStartTest extends AppTestBase {

    @Test
    public void launcherOpensHomeWithTabsFabAdAndHomeList() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context instanceof XamanApp);
        // Koin runs with the three modules and the Android context.
        assertNotNull(bean(AudioRepository.class));

        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher component is looked up by name rather than hard-coded, so the assertion
        // below proves the manifest points at MainActivity.
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        assertEquals(MainActivity.class, type);
        FragmentActivity activity = (FragmentActivity) Robolectric.buildActivity(type, launch).setup().get();
        // Runs work posted to the main thread during creation, so it has happened before the views
        // and fragment are checked.
        ShadowLooper.idleMainLooper();

        BottomNavigationView navigation = activity.findViewById(R.id.bottomNavigation);
        Menu menu = navigation.getMenu();
        assertEquals(3, menu.size());
        assertEquals(R.id.menu_home, menu.getItem(0).getItemId());
        assertEquals(R.id.menu_remix, menu.getItem(1).getItemId());
        assertEquals(R.id.menu_sounds, menu.getItem(2).getItemId());
        assertEquals(R.id.menu_home, navigation.getSelectedItemId());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fab).getVisibility());
        // A non-empty ad container means a view was added to it while the activity started.
        assertTrue(((android.view.ViewGroup) activity.findViewById(R.id.adContainer)).getChildCount() > 0);

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.homeContent);
        assertTrue(shown instanceof HomeFragment);
        RecyclerView list = shown.requireView().findViewById(R.id.recyclerView);
        // tutorial header, three tutorials, settings header, media-scan switch
        assertEquals(6, list.getAdapter().getItemCount());
    }
}
