/*
 * Receives an error from a reactive stream and, once the presenter has a view attached, shows the
 * error message as a short toast.
 */
package app.home.adapter;

import android.widget.Toast;

import com.mobile.xaman.ui.home.home.HomePresenter;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

public final class ErrorConsumer<T> implements Consumer<T> {

    public final HomePresenter presenter;

    @Override
    public void accept(T it) {
        // The emitted value must be a Throwable; any other type fails this cast with a
        // ClassCastException.
        Throwable error = (Throwable) it;
        presenter.whenAttached(view -> {
            Toast.makeText(((HomeFragment) view).requireContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
            return Unit.INSTANCE;
        });
    }

    public ErrorConsumer(HomePresenter presenter) {
        this.presenter = presenter;
    }
}
