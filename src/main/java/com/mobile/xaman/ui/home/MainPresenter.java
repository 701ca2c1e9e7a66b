/*
 * Presenter for the home screen that records analytics events and creates remixes from a name and
 * a video path. addVideo logs its event, runs the remix creation on the IO scheduler and delivers
 * the outcome on the main thread to the bound view through whenAttached, as either a selected item
 * or an error. The subscription is registered with autoDispose, so ON_STOP cancels a creation
 * still in progress.
 */
package com.mobile.xaman.ui.home;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mobile.xaman.ui.base.BasePresenter;
import app.store.AnalyticsWrapper;
import app.remix.data.RemixCreator;
import app.remix.model.Remix;
import app.ui.home.ErrorLambda;
import app.ui.home.ItemSelectLambda;
import app.ui.home.MenuCallback;
import app.ui.home.MenuSection;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import i.o.c.j_2;

public final class MainPresenter extends BasePresenter<MenuCallback> {
    public final RemixCreator createRemix;
    public final AnalyticsWrapper analyticsManager;

    public MainPresenter(RemixCreator createRemix, AnalyticsWrapper analyticsManager) {
        if (createRemix == null) {
            j_2.a("createRemix");
            throw null;
        } else if (analyticsManager != null) {
            this.createRemix = createRemix;
            this.analyticsManager = analyticsManager;
        } else {
            j_2.a("analyticsManager");
            throw null;
        }
    }

    /**
     * Logs main_tab_clicked with a name parameter set to section.name(); a null section or a null
     * name throws.
     */
    public final void trackTabClick(MenuSection section) {
        if (section != null) {
            AnalyticsWrapper analyticsWrapper = this.analyticsManager;

            String name = section.name();
            if (name != null) {
                FirebaseAnalytics firebaseAnalytics = analyticsWrapper.firebaseAnalytics;
                Bundle bundle = new Bundle();
                bundle.putString("name", name);
                firebaseAnalytics.logEvent("main_tab_clicked", bundle);
            } else {
                j_2.a("name");
                throw null;
            }
        } else {
            j_2.a("tab");
            throw null;
        }
    }

    public final void addVideo(String name, String videoPath) {
        if (name == null) {
            j_2.a("name");
            throw null;
        } else if (videoPath != null) {
            // Logged before creation starts, so the event is recorded even when creation fails;
            // the null bundle sends no parameters.
            analyticsManager.firebaseAnalytics.logEvent("main_add_video_clicked", null);
            // On success the Remix is wrapped in an ItemSelectLambda and on failure the error in
            // an ErrorLambda; either one runs on the view only while attached.
            Disposable disposable = this.createRemix.createRemix(name, videoPath).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                @Override
                public void accept(Object o) {
                    Remix remix = (Remix) o;
                    MainPresenter.this.whenAttached(new ItemSelectLambda(remix));
                }
            }, new Consumer() {
                @Override
                public void accept(Object o) {
                    Throwable error = (Throwable) o;
                    MainPresenter.this.whenAttached(new ErrorLambda(error));
                }
            });
            j_2.a(disposable, "createRemix.execute(name\u2026         }\n            })");
            // Without this, the subscription would outlive ON_STOP and keep the presenter
            // referenced until creation finishes.
            autoDispose(disposable);
        } else {
            j_2.a("video");
            throw null;
        }
    }
}
