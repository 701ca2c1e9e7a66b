package com.mobile.xaman.ui.remix;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentTransaction;

import i.l_2;
import kotlin.jvm.functions.Function1;
import i.o.c.j_2;
import kotlin.jvm.internal.Lambda;

/**
 * Adds a fragment over android.R.id.content and puts the transaction on the back stack without a
 * name.
 */
public final class AddFragmentAction extends Lambda implements Function1 {
	public final Fragment fragment;

	public AddFragmentAction(Fragment fragment) {
		super(1);
		this.fragment = fragment;
	}

	@Override
	public Object invoke(Object o) {
		FragmentTransaction transaction = (FragmentTransaction) o;

		if (transaction == null) {
			j_2.a("$receiver");
			throw null;
		}
		transaction.add(android.R.id.content, this.fragment);
		// Add to the back stack without a name
		if (!transaction.isAddToBackStackAllowed()) {
			// Thrown when isAddToBackStackAllowed() is false. By then the fragment has already been
			// passed to add().
			throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
		}
		transaction.addToBackStack(null);
		return l_2.a;
	}
}
