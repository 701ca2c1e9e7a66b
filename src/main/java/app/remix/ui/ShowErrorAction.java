/*
 * Function run against the view that casts it to RemixFragment and shows the stored error's
 * message as a short toast.
 */
package app.remix.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShowErrorAction implements Function1<RemixView, Unit> {
    public final Throwable error;

    public ShowErrorAction(Throwable error) {
        this.error = error;
    }

    @Override
    public Unit invoke(RemixView receiver) {
        ((RemixFragment) receiver).showError(error);
        return Unit.INSTANCE;
    }
}
