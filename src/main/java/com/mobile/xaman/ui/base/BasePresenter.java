package com.mobile.xaman.ui.base;

import f.p.e_2;
import f.p.g_2;
import f.p.o;

import h.b.r.b;
import h.b.r.c_2;

import i.l_2;
import i.o.c.j_2;

public abstract class BasePresenter<T> implements g_2 {
    public T view;
    public boolean attached;

    public final b disposables = new b();

    /**
     * The view is stored before registering with the lifecycle, so the ON_START callback already
     * sees it.
     */
    public final void bind(T t, e_2 lifecycle) {
        if (t == null) {
            j_2.a("view");
            throw null;
        } else if (lifecycle != null) {
            this.view = t;
            lifecycle.a(this);
        } else {
            j_2.a("lifecycle");
            throw null;
        }
    }

    public final void autoDispose(c_2 disposable) {
        if (disposable != null) {
            this.disposables.c(disposable);
        } else {
            j_2.a("$this$autoDispose");
            throw null;
        }
    }

    /**
     * Runs the block only between ON_START and ON_STOP. Calls made while detached are dropped, not
     * queued.
     */
    public final void whenAttached(i.o.b.b<? super T, l_2> block) {
        if (block != null) {
            if (this.attached) {
                T view = this.view;
                if (view == null) {
                    j_2.b("view");
                    throw null;
                }
                block.a(view);
                return;
            }
            return;
        }
        j_2.a("block");
        throw null;
    }

    @o(e_2.a.ON_START)
    public void attach() {
        this.attached = true;
    }

    @o(e_2.a.ON_STOP)
    public void detach() {
        // Acts on disposables before clearing attached. view stays set after detach.
        this.disposables.c();
        this.attached = false;
    }
}
