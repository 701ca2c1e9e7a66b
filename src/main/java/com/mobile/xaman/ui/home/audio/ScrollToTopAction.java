/*
 * Scrolls the attached audio list back to its first row, used after a successful import.
 */
package com.mobile.xaman.ui.home.audio;

import androidx.recyclerview.widget.RecyclerView;

import app.base.main.AppIds;
import app.ui.home.audio.AudioFragment;
import app.ui.home.audio.AudioViewContract;

import i.l_2;
import kotlin.jvm.functions.Function1;
import i.o.c.j_2;
import kotlin.jvm.internal.Lambda;

public final class ScrollToTopAction extends Lambda implements Function1 {
    public static final ScrollToTopAction INSTANCE = new ScrollToTopAction();

    public ScrollToTopAction() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        AudioViewContract audioViewContract = (AudioViewContract) obj;
        if (audioViewContract == null) {
            j_2.a("$receiver");
            throw null;
        }
        // findCachedView can give null, for instance when the view is not there yet, and then the
        // scroll is skipped rather than failing.
        RecyclerView recyclerView = (RecyclerView) ((AudioFragment) audioViewContract).findCachedView(AppIds.recyclerView);
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
        }
        return l_2.a;
    }
}
