package com.mobile.xaman.ui.home.remix;

import app.store.AnalyticsWrapper;
import app.data.remix.RemixDao;
import app.remix.model.Remix;
import app.core.main.domain.usecase.remix.DeleteRemixStep;
import app.remix.data.RemixDependencies;
import app.remix.data.RemixRepoHolder;
import app.remix.ui.RemixErrorConsumer;
import app.remix.ui.RemixListConsumer;
import app.remix.ui.RemixView;
import app.remix.ui.ShowErrorAction;

import com.mobile.xaman.ui.base.BasePresenter;

import h.b.r.c_2;
import h.b.t.a;
import h.b.t.d;

import i.o.c.j_2;

/**
 * Presenter for the remix list. It streams all remixes to the view and handles open, swipe and
 * delete.
 */
public final class RemixPresenter extends BasePresenter<RemixView> {

    public final RemixRepoHolder getAllRemix;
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

        // There is no completion handler here. List updates go to RemixListConsumer and failures
        // go to RemixErrorConsumer.
        c_2 disposable = ((RemixDao) getAllRemix.repository.dao).allRemixes()
                .b(h.b.x.b.b())
                .a(h.b.q.a.a.a())
                .a(new RemixListConsumer(this), new RemixErrorConsumer(this));

        autoDispose(disposable);
    }

    /**
     * A null remix is rejected with a throw before any DAO work starts.
     */
    public final void delete(Remix remix) {
        if (remix == null) {
            j_2.a("remix");
            throw null;
        }

        RemixDependencies useCase = deleteRemix;
        // DeleteRemixStep is chained after the DAO delete, so it runs only once that delete
        // completes. "remix_removed" is logged only if the whole chain succeeds. Any failure
        // instead reaches the view as a ShowErrorAction.
        c_2 disposable = ((RemixDao) useCase.repository.dao).delete(remix)
                .a(new DeleteRemixStep(useCase, remix))
                .b(h.b.x.b.b())
                .a(h.b.q.a.a.a())
                .a(new a() {
                    @Override
                    public final void run() {
                        RemixPresenter.this.analyticsManager.analytics.logEvent("remix_removed", null);
                    }
                }, new d() {
                    @Override
                    public void a(Object o) {
                        Throwable error = (Throwable) o;
                        RemixPresenter.this.whenAttached(new ShowErrorAction(error));
                    }
                });

        autoDispose(disposable);
    }

    /**
     * This only logs and asks the view to confirm. Nothing is deleted until the dialog's delete
     * button is used.
     */
    public final void showDeleteDialog(Remix remix) {
        if (remix == null) {
            j_2.a("remix");
            throw null;
        }
        this.analyticsManager.analytics.logEvent("remix_swiped", null);
        whenAttached(new ShowDeleteDialogAction(remix));
    }

    public final void openEditor(Remix remix) {
        if (remix == null) {
            j_2.a("remix");
            throw null;
        }
        this.analyticsManager.analytics.logEvent("remix_clicked", null);
        whenAttached(new OpenEditorAction(remix));
    }
}
