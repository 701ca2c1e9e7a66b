/*
 * Rx success callback that wraps each emitted remix list in an UpdateListAction and hands it to
 * the presenter's whenAttached, to be applied to the view.
 */
package app.remix.ui;

import app.remix.model.Remix;

import com.mobile.xaman.ui.home.remix.RemixPresenter;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class RemixListConsumer implements Consumer<List<Remix>> {
    public final RemixPresenter presenter;

    public RemixListConsumer(RemixPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(List<Remix> remixes) {
        presenter.whenAttached(new UpdateListAction(remixes));
    }
}
