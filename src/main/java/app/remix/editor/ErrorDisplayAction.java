/*
 * A one-argument function that takes the attached view, shows the stored error on it and returns
 * Unit.
 */
package app.remix.editor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ErrorDisplayAction extends Lambda implements Function1 {
    public final Throwable error;

    @Override
    public Object invoke(Object o) {
        // The view must be a RemixEditorFragment, because showError is reached through a cast to
        // that class.
        RemixViewContract view = (RemixViewContract) o;
        ((RemixEditorFragment) view).showError(error);
        return Unit.INSTANCE;
    }

    public ErrorDisplayAction(Throwable error) {
        super(1);
        this.error = error;
    }
}
