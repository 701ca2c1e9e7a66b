/*
 * Backs the saved-remix list: attach() streams every remix from the DAO on an IO thread and hands
 * the list or an error to the view's consumers on the main thread. showDeleteDialog and openEditor
 * reject a null remix, log an event and send a one-shot action to the view through whenAttached.
 * delete() runs the DAO removal and then RemixSaveAction off the main thread, and reports only
 * failures to the view.
 */
package com.mobile.xaman.ui.home.remix;

import app.store.AnalyticsWrapper;
import app.data.remix.RemixDao;
import app.remix.model.Remix;
import app.remix.data.RemixSaveAction;
import app.remix.data.RemixDependencies;
import app.remix.data.RemixRepoHolder;
import app.remix.ui.RemixErrorConsumer;
import app.remix.ui.RemixListConsumer;
import app.remix.ui.RemixView;
import app.remix.ui.ShowErrorAction;

import com.mobile.xaman.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import i.o.c.j_2;

public final class RemixPresenter extends BasePresenter<RemixView> {

    /**
     * Only its DAO is used, for the list query in attach().
     */
    public final RemixRepoHolder getAllRemix;
    /**
     * Supplies both the DAO used for removal and the first argument handed to RemixSaveAction.
     */
    public final RemixDependencies deleteRemix;
    public final AnalyticsWrapper analyticsManager;

    public RemixPresenter(
            RemixRepoHolder getAllRemix,
            RemixDependencies deleteRemix,
            AnalyticsWrapper analyticsManager
    ) {
        this.getAllRemix = getAllRemix;
        this.deleteRemix = deleteRemix;
        this.analyticsManager = analyticsManager;
    }

    @Override
    public void attach() {
        super.attach();

        // No completion callback is passed, so if the source completes nothing is sent to the
        // view.
        Disposable disposable = ((RemixDao) getAllRemix.remixRepo.remixDao).getAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RemixListConsumer(this), new RemixErrorConsumer(this));

        autoDispose(disposable);
    }

    public final void delete(Remix remix) {
        if (remix == null) {
            j_2.a("remix");
            throw null;
        }

        RemixDependencies useCase = deleteRemix;
        // RemixSaveAction is chained after the DAO delete, so it runs only once that delete
        // completes. "remix_removed" is logged only if the whole chain succeeds. Any failure
        // instead reaches the view as a ShowErrorAction.
        Disposable disposable = ((RemixDao) useCase.remixRepo.remixDao).delete(remix)
                .doOnComplete(new RemixSaveAction(useCase, remix))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action() {
                    @Override
                    public final void run() {
                        RemixPresenter.this.analyticsManager.analytics.logEvent("remix_removed", null);
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) {
                        Throwable error = (Throwable) o;
                        RemixPresenter.this.whenAttached(new ShowErrorAction(error));
                    }
                });

        autoDispose(disposable);
    }

    public final void showDeleteDialog(Remix remix) {
        if (remix == null) {
            j_2.a("remix");
            throw null;
        }
        // Nothing is removed here; the remix is removed only when delete() is called separately.
        this.analyticsManager.analytics.logEvent("remix_swiped", null);
        whenAttached(new ShowDeleteDialogAction(remix));
    }

    public final void openEditor(Remix remix) {
        if (remix == null) {
            j_2.a("remix");
            throw null;
        }
        this.analyticsManager.analytics.logEvent("remix_clicked", null);
        // The editor launch itself happens in OpenEditorAction, which later runs with the view as
        // its argument.
        whenAttached(new OpenEditorAction(remix));
    }
}
