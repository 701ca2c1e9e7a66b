/*
 * Casts the view it is given to RemixFragment and shows the held throwable's message in a short
 * toast.
 */
package app.remix.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShowErrorHandler implements Function1<RemixView, Unit> {
    public final Throwable error;

    public ShowErrorHandler(Throwable error) {
        this.error = error;
    }

    @Override
    public Unit invoke(RemixView receiver) {
        ((RemixFragment) receiver).showError(error);
        return Unit.INSTANCE;
    }
}
