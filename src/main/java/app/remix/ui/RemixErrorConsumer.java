/*
 * Rx error callback that wraps the throwable in a ShowErrorHandler and hands it to the presenter's
 * whenAttached, to be run against the view.
 */
package app.remix.ui;

import com.mobile.xaman.ui.home.remix.RemixPresenter;

import io.reactivex.functions.Consumer;

public final class RemixErrorConsumer implements Consumer<Throwable> {
    public final RemixPresenter presenter;

    public RemixErrorConsumer(RemixPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable error) {
        presenter.whenAttached(new ShowErrorHandler(error));
    }
}
