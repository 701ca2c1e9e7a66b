/*
 * Turns a tutorial-item click into analytics plus a view action. The index picks one of three
 * branches, and each branch logs its own event with no parameters and passes a singleton action to
 * the presenter's whenAttached.
 */
package com.mobile.xaman.ui.home.home;

import app.home.adapter.HomeLeaveAction;
import app.home.adapter.HomeRefreshAction;
import app.home.adapter.SoundsSelectAction;

import i.l_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Click on a tutorial item: 0 adds a video, 1 adds audio, 2 shares.
 */
public final class ItemAction extends Lambda implements Function0 {
	public final int index;
	/**
	 * Declared as Object but cast to HomePresenter on every click, so any other object fails with
	 * ClassCastException only when invoke() runs.
	 */
	public final Object presenter;

	public ItemAction(int index, Object presenter) {
		super(0);
		this.index = index;
		this.presenter = presenter;
	}

	@Override
	public final Object invoke() {
		int i = this.index;
		if (i != 0) {
			if (i != 1) {
				if (i != 2) {
					// In Java, throw null raises a NullPointerException.
					throw null;
				}
				((HomePresenter) this.presenter).analyticsManager.analytics.logEvent("home_share_clicked", null);
				((HomePresenter) this.presenter).whenAttached(HomeRefreshAction.INSTANCE);
				return l_2.a;
			}
			((HomePresenter) this.presenter).analyticsManager.analytics.logEvent("home_add_audio_clicked", null);
			((HomePresenter) this.presenter).whenAttached(SoundsSelectAction.INSTANCE);
			return l_2.a;
		}
		((HomePresenter) this.presenter).analyticsManager.analytics.logEvent("home_add_video_clicked", null);
		((HomePresenter) this.presenter).whenAttached(HomeLeaveAction.INSTANCE);
		return l_2.a;
	}
}
