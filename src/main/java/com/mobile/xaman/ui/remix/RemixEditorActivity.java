package com.mobile.xaman.ui.remix;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import androidx.fragment.app.Fragment;

import app.store.RemoteConfigWrapper;
import app.data.remix.PreferencesStore;
import app.remix.model.Remix;
import app.ui.navigation.FragmentCallbacks;
import app.ui.navigation.FragmentNavigator;
import app.remix.editor.RemixEditorFragment;

import c.f.b.b.a.i_2;
import c.f.b.b.g.a.oh1;

import com.mobile.xaman.R;

import f.b.k.l_2;
import f.m.a.k_2;
import f.m.a.r;

import i.d;
import i.g_2;
import i.o.c.f_2;
import i.o.c.j_2;
import i.o.c.q;
import i.o.c.s;
import i.s.h_2;

import java.util.concurrent.TimeUnit;

/**
 * Hosts RemixEditorFragment for the remix passed in EXTRA_REMIX, and may show an interstitial when
 * the user leaves with back.
 */
public final class RemixEditorActivity extends l_2 implements FragmentNavigator {

	public static final h_2[] delegatedProperties;

	public static final Companion Companion;
	public final d remoteConfig = oh1.a(new RemoteConfigLazy(this, null, null));
	public final d appPrefs;
	public i_2 interstitialAd;

	@Override
	public void finish() {
		super.finish();
		// Reverses the slide used when the editor was opened from the remix list.
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}

	public RemixEditorActivity() {
		this.appPrefs = oh1.a(new AppPrefsLazy(this, null, null));
	}

	static {
		// Index 0 must stay remoteConfig and index 1 must stay appPrefs. Each descriptor names the
		// getter and its return type.
		h_2[] properties = new h_2[2];
		q remoteConfigProperty = new q(s.a(RemixEditorActivity.class), "remoteConfig",
				"getRemoteConfig()Lcom/mobile/xaman/data/RemoteConfig;");
		s.a.a(remoteConfigProperty);
		properties[0] = remoteConfigProperty;
		q appPrefsProperty = new q(s.a(RemixEditorActivity.class), "appPrefs",
				"getAppPrefs()Lcom/mobile/xaman/data/storage/AppPrefs;");
		s.a.a(appPrefsProperty);
		properties[1] = appPrefsProperty;
		delegatedProperties = properties;
		Companion = new Companion(null);
	}

	@Override
	public void showFragment(Fragment fragment) {
		if (fragment == null) {
			j_2.a("fragment");
			throw null;
		}
		f.m.a.j_2 fragmentManager = h();
		j_2.a(fragmentManager, "supportFragmentManager");
		oh1.a(fragmentManager, new AddFragmentAction(fragment));
	}

	@Override
	public void onBackPressed() {
		// Back is consumed without finishing while the editor fragment is paused or its presenter
		// handles back itself.
		if (h().a(android.R.id.content) instanceof FragmentCallbacks && (((RemixEditorFragment)((FragmentCallbacks)h().a(android.R.id.content))).paused || ((RemixEditorFragment)((FragmentCallbacks)h().a(android.R.id.content))).getPresenter2().handleBack())) {
			return;
		}
		long now = System.currentTimeMillis();
		SharedPreferences preferences = ((PreferencesStore) ((g_2) this.appPrefs).a()).preferences;

		// Defaults to 0 when no ad has been shown, so the elapsed time is then measured from the
		// epoch.
		long timestamp = preferences.getLong("KEY_LAST_INTERSTITIAL_SHOWN_TIMESTAMP", 0);
		TimeUnit unit = TimeUnit.MILLISECONDS;

		// Activated remote value first, then the default value, else 0
		long minInterval = 0L;
		c.f.c.o.n.l_2 handler = ((RemoteConfigWrapper) ((g_2) this.remoteConfig).a()).firebaseRemoteConfig.f;
		Long activatedValue = c.f.c.o.n.l_2.a(handler.a, "interstitial_min_interval_minutes");
		if (activatedValue != null) {
			minInterval = activatedValue;
		} else {
			Long defaultValue = c.f.c.o.n.l_2.a(handler.b, "interstitial_min_interval_minutes");
			if (defaultValue != null) {
				minInterval = defaultValue;
			} else {
				Log.w("FirebaseRemoteConfig",
						String.format("No value of type '%s' exists for parameter key '%s'.", "Long",
						"interstitial_min_interval_minutes"));
			}
		}

		// Minutes are converted to milliseconds. A value of 3 gives 180000, so after a show at
		// time t the next one needs now > t + 180000. With 0, any later press passes. The
		// comparison is strict.
		if (now - timestamp > unit.convert(minInterval, TimeUnit.MINUTES)) {
			if (this.interstitialAd != null) {
				i_2 ad = this.interstitialAd;
				// Continues only when ad.a.b() returns true. Otherwise nothing is stored and back
				// proceeds normally.
				ad = ad == null ? null : ad.a.b() ? ad : null;

				if (ad != null) {
					PreferencesStore prefs = (PreferencesStore) ((g_2) this.appPrefs).a();
					// The timestamp is saved before the ad is shown, so the interval counts from
					// the show attempt.
					timestamp = System.currentTimeMillis();
					SharedPreferences.Editor editor = prefs.preferences.edit();
					j_2.a(editor, "editor");
					editor.putLong("KEY_LAST_INTERSTITIAL_SHOWN_TIMESTAMP", timestamp);
					editor.apply();

					ad = this.interstitialAd;
					if (ad != null) {
						ad.a.c();
					}
				}
			}
		}

		// Every path that did not return early reaches this call, so back still finishes the
		// activity after an ad is shown.
		super.onBackPressed();
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This runs only on first creation. After recreation the fragment manager restores the
        // existing editor fragment, and adding again would stack a second one.
        if (savedInstanceState == null) {
            f.m.a.j_2 fragmentManager = h();
            j_2.a(fragmentManager, "supportFragmentManager");
            if (fragmentManager == null) {
                j_2.a("$this$transaction");
                throw null;
            }
            r transaction = new f.m.a.a((k_2) fragmentManager);
            Parcelable remix = getIntent().getParcelableExtra("EXTRA_REMIX");
            transaction.a(android.R.id.content, RemixEditorFragment.companion.newInstance((Remix) remix));
            transaction.a();
        }

				// A new ad and a new request are made on every onCreate, including recreation,
				// using the ad_share_id unit.
				interstitialAd = new i_2(this);

				if (interstitialAd != null) {
					interstitialAd.a(getString(R.string.ad_share_id));
				}

				if (interstitialAd != null) {
					c.f.b.b.a.d adRequest = new c.f.b.b.a.d.a().a();

					interstitialAd.a.a(adRequest.a);
				}
	}

	public static final class Companion {
		public Companion(f_2 marker) {
		}

		public final Intent createIntent(Context context, Remix remix) {
			if (context == null) {
				j_2.a("context");
				throw null;
			}
			if (remix == null) {
				j_2.a("remix");
				throw null;
			}
			Intent intent = new Intent(context, RemixEditorActivity.class);
			// Key and type must match the getParcelableExtra("EXTRA_REMIX") read in onCreate.
			intent.putExtra("EXTRA_REMIX", remix);
			return intent;
		}
	}
}
