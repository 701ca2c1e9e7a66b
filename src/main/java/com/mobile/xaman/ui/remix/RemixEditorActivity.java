/*
 * Hosts the remix editor. onCreate places a RemixEditorFragment built from the EXTRA_REMIX extra,
 * which callers put through Companion.createIntent, and starts loading an interstitial ad. A back
 * press goes to the editor fragment first; if the fragment does not handle it, an interstitial may
 * show, limited by a timestamp in appPrefs and a remote-config interval, before default back
 * handling. appPrefs and remoteConfig are resolved lazily from Koin.
 */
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

import com.google.android.gms.ads.InterstitialAd;

import com.mobile.xaman.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import kotlin.Lazy;
import i.o.c.j_2;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.concurrent.TimeUnit;

public final class RemixEditorActivity extends AppCompatActivity implements FragmentNavigator {

	/**
	 * Kotlin property references for the two lazy fields, index 0 for remoteConfig and 1 for
	 * appPrefs, filled in the static block.
	 */
	public static final KProperty[] delegatedProperties;

	public static final Companion Companion;
	public final Lazy remoteConfig = kotlin.LazyKt.lazy(new RemoteConfigLazy(this, null, null));
	public final Lazy appPrefs;
	public InterstitialAd interstitialAd;

	@Override
	public void finish() {
		super.finish();
		// Called after super.finish() so this slide replaces the default closing animation.
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}

	public RemixEditorActivity() {
		this.appPrefs = kotlin.LazyKt.lazy(new AppPrefsLazy(this, null, null));
	}

	static {
		KProperty[] properties = new KProperty[2];
		PropertyReference1Impl remoteConfigProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RemixEditorActivity.class), "remoteConfig",
				"getRemoteConfig()Lcom/mobile/xaman/data/RemoteConfig;");
		Reflection.property1(remoteConfigProperty);
		properties[0] = remoteConfigProperty;
		PropertyReference1Impl appPrefsProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RemixEditorActivity.class), "appPrefs",
				"getAppPrefs()Lcom/mobile/xaman/data/storage/AppPrefs;");
		Reflection.property1(appPrefsProperty);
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
		androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
		j_2.a(fragmentManager, "supportFragmentManager");
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// AddFragmentAction adds the fragment over android.R.id.content and puts the transaction
		// on the back stack, so back pops it; commit() must follow for it to take effect.
		new AddFragmentAction(fragment).invoke(transaction);
		transaction.commit();
	}

	@Override
	public void onBackPressed() {
		// Back is swallowed when the content fragment is paused or its presenter reports it
		// handled the press; nothing else in this method runs then.
		if (getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof FragmentCallbacks && (((RemixEditorFragment)((FragmentCallbacks)getSupportFragmentManager().findFragmentById(android.R.id.content))).paused || ((RemixEditorFragment)((FragmentCallbacks)getSupportFragmentManager().findFragmentById(android.R.id.content))).getPresenter().onBackPressed())) {
			return;
		}
		long now = System.currentTimeMillis();
		SharedPreferences preferences = ((PreferencesStore) this.appPrefs.getValue()).preferences;

		// Defaults to 0 when nothing is stored, so the first eligible press can show an ad as soon
		// as one has loaded.
		long timestamp = preferences.getLong("KEY_LAST_INTERSTITIAL_SHOWN_TIMESTAMP", 0);
		TimeUnit unit = TimeUnit.MILLISECONDS;

		// Activated remote value first, then the default value, else 0
		long minInterval = 0L;
		com.google.firebase.remoteconfig.FirebaseRemoteConfigValue handler = ((RemoteConfigWrapper) this.remoteConfig.getValue()).remoteConfig.getValue("interstitial_min_interval_minutes");
		Long activatedValue = handler.getSource() == com.google.firebase.remoteconfig.FirebaseRemoteConfig.VALUE_SOURCE_REMOTE ? handler.asLong() : null;
		if (activatedValue != null) {
			minInterval = activatedValue;
		} else {
			Long defaultValue = handler.getSource() == com.google.firebase.remoteconfig.FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT ? handler.asLong() : null;
			if (defaultValue != null) {
				minInterval = defaultValue;
			} else {
				Log.w("FirebaseRemoteConfig",
						String.format("No value of type '%s' exists for parameter key '%s'.", "Long",
						"interstitial_min_interval_minutes"));
			}
		}

		// The interval is in minutes and is converted to milliseconds. With 5 minutes, the ad may
		// show only if more than 300000 ms have passed since the stored timestamp; with 0, any
		// positive gap passes.
		if (now - timestamp > unit.convert(minInterval, TimeUnit.MINUTES)) {
			if (this.interstitialAd != null) {
				InterstitialAd ad = this.interstitialAd;
				// Continues only when ad.isLoaded() returns true. Otherwise nothing is stored and back
				// proceeds normally.
				ad = ad == null ? null : ad.isLoaded() ? ad : null;

				if (ad != null) {
					PreferencesStore prefs = (PreferencesStore) this.appPrefs.getValue();
					// The timestamp is saved before show(), and only when an ad is ready, so a
					// press without a loaded ad does not restart the interval.
					timestamp = System.currentTimeMillis();
					SharedPreferences.Editor editor = prefs.preferences.edit();
					j_2.a(editor, "editor");
					editor.putLong("KEY_LAST_INTERSTITIAL_SHOWN_TIMESTAMP", timestamp);
					editor.apply();

					ad = this.interstitialAd;
					if (ad != null) {
						ad.show();
					}
				}
			}
		}

		// Reached whenever the fragment did not handle back. Default handling pops the back stack
		// or finishes, and finish() adds the slide animation.
		super.onBackPressed();
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only on first creation: after recreation the fragment manager restores the editor
        // fragment itself, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
            j_2.a(fragmentManager, "supportFragmentManager");
            if (fragmentManager == null) {
                j_2.a("$this$transaction");
                throw null;
            }
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Companion.createIntent puts EXTRA_REMIX; the cast assumes the extra holds a Remix.
            Parcelable remix = getIntent().getParcelableExtra("EXTRA_REMIX");
            transaction.add(android.R.id.content, RemixEditorFragment.Companion.newInstance((Remix) remix));
            transaction.commit();
        }

				// A new ad is created and loaded on every onCreate, including after recreation, so
				// it has time to load before the user presses back.
				interstitialAd = new InterstitialAd(this);

				if (interstitialAd != null) {
					interstitialAd.setAdUnitId(getString(R.string.ad_share_id));
				}

				if (interstitialAd != null) {
					com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();

					interstitialAd.loadAd(adRequest);
				}
	}

	public static final class Companion {
		public Companion(Object marker) {
		}

		/**
		 * Rejects a null context or remix, then stores the Parcelable remix under EXTRA_REMIX, the
		 * key onCreate reads.
		 */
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
			intent.putExtra("EXTRA_REMIX", remix);
			return intent;
		}
	}
}
