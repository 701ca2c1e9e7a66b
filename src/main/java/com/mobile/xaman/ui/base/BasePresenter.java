/*
 * Base presenter that ties a view to an Android lifecycle. bind stores the view and registers the
 * presenter as an observer; ON_START sets attached, and ON_STOP disposes every subscription
 * gathered through autoDispose and clears attached. whenAttached runs a block on the view only
 * between those two events.
 */
package com.mobile.xaman.ui.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import i.l_2;
import i.o.c.j_2;

public abstract class BasePresenter<T> implements LifecycleObserver {
    public T view;
    public boolean attached;

    public final CompositeDisposable disposables = new CompositeDisposable();

    public final void bind(T t, Lifecycle lifecycle) {
        if (t == null) {
            j_2.a("view");
            throw null;
        } else if (lifecycle != null) {
            this.view = t;
            lifecycle.addObserver(this);
        } else {
            j_2.a("lifecycle");
            throw null;
        }
    }

    public final void autoDispose(Disposable disposable) {
        if (disposable != null) {
            this.disposables.add(disposable);
        } else {
            j_2.a("$this$autoDispose");
            throw null;
        }
    }

    /**
     * When not attached, the block is dropped rather than queued; when attached but no view was
     * bound, the call fails.
     */
    public final void whenAttached(kotlin.jvm.functions.Function1<? super T, ?> block) {
        if (block != null) {
            if (this.attached) {
                T view = this.view;
                if (view == null) {
                    j_2.b("view");
                    throw null;
                }
                block.invoke(view);
                return;
            }
            return;
        }
        j_2.a("block");
        throw null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void attach() {
        this.attached = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void detach() {
        // clear, unlike dispose, leaves the container usable, so subscriptions added after the
        // next start are still tracked.
        this.disposables.clear();
        this.attached = false;
    }
}
