/*
 * Reactive action that fills the attached fragment's list with just the presenter's items, without
 * the header and video entries that the remix path adds.
 */
package app.home.adapter;

import com.mobile.xaman.ui.home.home.HomePresenter;

import java.util.List;

import io.reactivex.functions.Action;

import kotlin.Unit;

public final class HomeItemsRunnable implements Action {

    public final HomePresenter presenter;

    public HomeItemsRunnable(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        presenter.whenAttached(view -> {
            List list = presenter.createItems();
            ((HomeFragment) view).setHomeItems(list);
            return Unit.INSTANCE;
        });
    }
}
