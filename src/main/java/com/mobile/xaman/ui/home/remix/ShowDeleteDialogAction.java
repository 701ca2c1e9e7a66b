/*
 * A view action that asks the user to confirm deleting a remix. Applied to the RemixView, it casts
 * the view to RemixFragment and shows an AlertDialog whose three outcomes each go to their own
 * listener built around that fragment.
 */
package com.mobile.xaman.ui.home.remix;

import android.app.AlertDialog;

import app.remix.model.Remix;
import app.remix.ui.RemixCancelListener;
import app.remix.ui.RemixDeleteListener;
import app.remix.ui.RemixFragment;
import app.remix.ui.RemixRetryListener;
import app.remix.ui.RemixView;

import com.mobile.xaman.R;

import i.l_2;
import kotlin.jvm.functions.Function1;
import i.o.c.j_2;
import kotlin.jvm.internal.Lambda;

public final class ShowDeleteDialogAction extends Lambda implements Function1 {
	public final Remix remix;

	public ShowDeleteDialogAction(Remix remix) {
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
			RemixFragment fragment = (RemixFragment) view;
			if (remix == null) {
				j_2.a("remix");
				throw null;
			} else {
				// Delete gets both the fragment and the remix, so it can act on this remix. Cancel
				// and dismissing the dialog with back or an outside tap go to separate listeners
				// that get only the fragment.
				new AlertDialog.Builder(fragment.getContext())
						.setMessage(R.string.remix_dialog_delete_description)
						.setPositiveButton(R.string.dialog_delete, new RemixDeleteListener(fragment, remix))
						.setNegativeButton(R.string.dialog_cancel, new RemixRetryListener(fragment))
						.setOnCancelListener(new RemixCancelListener(fragment))
						.show();
				return l_2.a;
			}
		}
	}
}
