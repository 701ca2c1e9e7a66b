/*
 * Drives the home screen. On attach it streams the latest remix from the DAO, reading on an IO
 * thread and delivering on the main thread to three home-adapter callbacks, each given this
 * presenter. createItems builds the list the adapter shows. Tutorial items send clicks through
 * ItemAction, which logs an event and passes a view action back through this presenter. The
 * optional settings switch reads and writes the media-scan flag through appPrefs and, on change,
 * has mediaManager update the media-scan job.
 */
package com.mobile.xaman.ui.home.home;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import app.store.AnalyticsWrapper;
import app.data.remix.PreferencesStore;
import app.data.remix.RemixDao;
import app.remix.data.RemixRepoWrapper;
import app.home.adapter.ErrorConsumer;
import app.home.adapter.HomeAdapter;
import app.home.adapter.HomeItemsConsumer;
import app.home.adapter.HomeItemsRunnable;
import app.home.adapter.HomeView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mobile.xaman.R;
import com.mobile.xaman.data.MediaManager;
import com.mobile.xaman.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import i.l_2;
import kotlin.collections.CollectionsKt;
import i.o.c.j_2;
import kotlin.jvm.internal.Lambda;

import java.util.Collection;
import java.util.List;

public final class HomePresenter extends BasePresenter<HomeView> {

    /**
     * Only the DAO behind this wrapper is used, reached through remixRepo.remixDao in attach().
     */
    public final RemixRepoWrapper getLatestRemix;
    public final PreferencesStore appPrefs;
    public final MediaManager mediaManager;
    public final AnalyticsWrapper analyticsManager;

    public HomePresenter(
            RemixRepoWrapper getLatestRemix,
            PreferencesStore appPrefs,
            MediaManager mediaManager,
            AnalyticsWrapper analyticsManager
    ) {
        this.getLatestRemix = getLatestRemix;
        this.appPrefs = appPrefs;
        this.mediaManager = mediaManager;
        this.analyticsManager = analyticsManager;
    }

    @Override
    public void attach() {
        super.attach();

        // The cast assumes remixRepo.remixDao is a RemixDao. subscribeOn keeps the query off the
        // main thread, and observeOn lets the callbacks touch the view; the three callbacks handle
        // items, an error and completion.
        Disposable disposable = ((RemixDao) getLatestRemix.remixRepo.remixDao).getLatest()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HomeItemsConsumer(this),
                        new ErrorConsumer(this),
                        new HomeItemsRunnable(this));

        // Hands the subscription to BasePresenter.autoDispose, so this method keeps no reference
        // to it.
        autoDispose(disposable);
    }

    /**
     * Returns the tutorial block (a header and three tutorials, 4 items) followed by the settings
     * block (a header and the media-scan switch), so 6 items on Android N and later. Below N the
     * second part is an empty list, so the switch is never built there. The indexes 0, 1 and 2
     * given to ItemAction must stay within what its invoke() handles, or the click throws.
     */
    public final List<HomeAdapter.Item> createItems() {
        // The casts to Collection and Iterable select the plus(Collection, Iterable) overload,
        // which returns a new list with the tutorial items first.
        return CollectionsKt.plus((Collection) CollectionsKt.listOf(new HomeAdapter.Item[]{
                new HomeAdapter.Item.Header(R.string.home_header_tutorial),
                new HomeAdapter.Item.Tutorial(
                        R.string.home_item_title_1,
                        R.string.home_item_description_1,
                        R.drawable.add_video_blue,
                        new ItemAction(0, this)),
                new HomeAdapter.Item.Tutorial(
                        R.string.home_item_title_2,
                        R.string.home_item_description_2,
                        R.drawable.add_music_blue,
                        new ItemAction(1, this)),
                new HomeAdapter.Item.Tutorial(
                        R.string.home_item_title_3,
                        R.string.home_item_description_3,
                        R.drawable.share_blue,
                        new ItemAction(2, this))
        }), Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? (Iterable) CollectionsKt.emptyList() : (Iterable) CollectionsKt.listOf(new HomeAdapter.Item[]{
                new HomeAdapter.Item.Header(R.string.home_header_settings),
				new HomeAdapter.Item.Setting(R.string.home_media_scan_description,
						new MediaScanEnabled(), new MediaScanChanged())
        }));
    }

	/**
	 * Supplies the settings switch's current state; each call reads appPrefs.isMediaScanEnabled()
	 * again, so nothing is cached here.
	 */
	private final class MediaScanEnabled extends Lambda implements kotlin.jvm.functions.Function0 {
		MediaScanEnabled() {
			super(0);
		}

		@Override
		public Object invoke() {
			return appPrefs.isMediaScanEnabled();
		}
	}

	/**
	 * Called with the switch's new value, which must be a Boolean or the cast throws; it logs the
	 * change, stores it and then updates the media-scan job, in that order.
	 */
	private final class MediaScanChanged extends Lambda implements kotlin.jvm.functions.Function1 {
		MediaScanChanged() {
			super(1);
		}

		@Override
		public Object invoke(Object o) {
			boolean enabled = (Boolean) o;
			// The event is logged before the preference is written, so it is sent even if a later
			// step throws.
			FirebaseAnalytics analytics = HomePresenter.this.analyticsManager.analytics;
			Bundle bundle = new Bundle();
			bundle.putBoolean("enabled", enabled);
			analytics.logEvent("home_notifications_changed", bundle);
			PreferencesStore prefs = HomePresenter.this.appPrefs;
			SharedPreferences.Editor editor = prefs.preferences.edit();
			j_2.a(editor, "editor");
			// apply() updates the in-memory preferences at once and writes to disk in the
			// background, so a later MediaScanEnabled call already returns the new value.
			editor.putBoolean("KEY_MEDIA_SCAN", enabled);
			editor.apply();
			// Runs after apply(), so the new flag is already visible in memory when the job is
			// updated.
			mediaManager.updateMediaScanJob();
			return l_2.a;
		}
	}
}
