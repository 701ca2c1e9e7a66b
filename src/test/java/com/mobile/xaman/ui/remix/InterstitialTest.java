/*
 * backShowsAd opens the editor on the remix stored before each test, dismisses the dialog shown on
 * open, presses Back, checks that the activity is finishing and reports whether any started intent
 * targets AdActivity. The tests then compare that result with the show timestamp kept in
 * PreferencesStore's preferences.
 */
package com.mobile.xaman.ui.remix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.ads.AdActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;

import app.data.remix.PreferencesStore;
import app.remix.model.Remix;

/** Back from the editor shows the interstitial by the remote-config interval, then finishes. */
public class InterstitialTest extends EditorTestBase {

    private Remix remix;

    @Before
    public void storeOne() throws Exception {
        remix = storeRemix("Ads", null);
    }

    private SharedPreferences prefs() {
        return bean(PreferencesStore.class).preferences;
    }

    private boolean backShowsAd() throws InterruptedException {
        openEditor(remix);
        ShadowAlertDialog.getLatestDialog().dismiss();
        back();
        assertTrue(activity.isFinishing());
        // Takes started intents one by one until none remain, matching the ad by its component
        // class name.
        for (Intent started; (started = nextStarted()) != null; ) {
            if (started.getComponent() != null && started.getComponent().getClassName().equals(AdActivity.class.getName())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void showsTheAdOnlyAfterTheIntervalAndAlwaysFinishes() throws Exception {
        FirebaseRemoteConfig.getInstance().setDefaults(
                Collections.<String, Object>singletonMap("interstitial_min_interval_minutes", 5L));
        assertTrue(backShowsAd());
        long shownAt = prefs().getLong("KEY_LAST_INTERSTITIAL_SHOWN_TIMESTAMP", 0);
        // The show must have stamped the current time, within the last minute.
        assertTrue(System.currentTimeMillis() - shownAt < 60_000);

        // A second Back inside the 5-minute interval shows nothing and leaves the timestamp as it
        // was.
        assertFalse(backShowsAd());
        assertEquals(shownAt, prefs().getLong("KEY_LAST_INTERSTITIAL_SHOWN_TIMESTAMP", 0));

        // Backdating by 6 × 60 000 = 360 000 ms passes the 300 000 ms interval, so the next Back
        // is due an ad again.
        prefs().edit().putLong("KEY_LAST_INTERSTITIAL_SHOWN_TIMESTAMP", System.currentTimeMillis() - 6 * 60_000).apply();
        assertTrue(backShowsAd());
    }

    @Test
    public void withoutAConfiguredIntervalEveryBackShowsTheAd() throws Exception {
        assertTrue(backShowsAd());
        assertTrue(backShowsAd());
    }
}
