package com.mobile.xaman.ui.remix;

import androidx.fragment.app.Fragment;

import f.m.a.r;

import i.l_2;
import i.o.b.b;
import i.o.c.j_2;
import i.o.c.k_2;

/**
 * Adds a fragment over android.R.id.content and puts the transaction on the back stack without a
 * name.
 */
public final class AddFragmentAction extends k_2 implements b {
	public final Fragment fragment;

	public AddFragmentAction(Fragment fragment) {
		super(1);
		this.fragment = fragment;
	}

	@Override
	public Object a(Object o) {
		r transaction = (r) o;

		if (transaction == null) {
			j_2.a("$receiver");
			throw null;
		}
		transaction.a(android.R.id.content, this.fragment);
		// Add to the back stack without a name
		if (!transaction.i) {
			// Thrown when transaction.i is false. By then the fragment has already been passed to
			// transaction.a.
			throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
		}
		transaction.h = true;
		transaction.j = null;
		return l_2.a;
	}
}
