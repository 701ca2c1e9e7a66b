/*
 * A view action that opens the remix editor. Applied to the RemixView, it treats the view as a
 * RemixFragment, builds the editor Intent through RemixEditorActivity.Companion with the remix as
 * EXTRA_REMIX, starts it and slides the new screen in from the right.
 */
package com.mobile.xaman.ui.home.remix;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import app.remix.model.Remix;
import app.remix.ui.RemixFragment;
import app.remix.ui.RemixView;

import com.mobile.xaman.R;
import com.mobile.xaman.ui.remix.RemixEditorActivity;

import i.l_2;
import kotlin.jvm.functions.Function1;
import i.o.c.j_2;
import kotlin.jvm.internal.Lambda;

public final class OpenEditorAction extends Lambda implements Function1 {
	public final Remix remix;

	public OpenEditorAction(Remix remix) {
		super(1);
		this.remix = remix;
	}

	@Override
	public Object invoke(Object o) {
		RemixView view = (RemixView) o;
		if (view == null) {
			j_2.a("$receiver");
			throw null;
		} else {
			Remix remix = this.remix;
			// This cast throws ClassCastException if the view is not a RemixFragment.
			Fragment fragment = (RemixFragment) view;
			if (remix == null) {
				j_2.a("remix");
				throw null;
			} else {
				RemixEditorActivity.Companion companion = RemixEditorActivity.Companion;
				Context context = fragment.requireContext();
				j_2.a(context, "requireContext()");
				fragment.startActivity(companion.createIntent(context, remix));
				Activity activity = fragment.getActivity();
				// Guarded because getActivity() can return null. The editor's finish() plays the
				// reverse slide when it closes.
				if (activity != null) {
					activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
				}
				return l_2.a;
			}
		}
	}
}
