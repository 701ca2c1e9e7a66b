/*
 * Takes each emitted value as a Throwable and asks the presenter to show it through an
 * ErrorDisplayAction once a view is attached.
 */
package app.remix.editor;

import com.mobile.xaman.ui.remix.RemixEditorPresenter;

import io.reactivex.functions.Consumer;

/**
 * Pass the exception to the view
 */
public final class ErrorConsumer<T> implements Consumer<T> {
    public final RemixEditorPresenter presenter;

    @Override
    public void accept(T value) {
        // The cast throws ClassCastException if the value is not a Throwable.
        Throwable error = (Throwable) value;
        presenter.whenAttached(
                new ErrorDisplayAction(
                        error
                )
        );
    }

    public ErrorConsumer(RemixEditorPresenter presenter) {
        this.presenter = presenter;
    }
}
