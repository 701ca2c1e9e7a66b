/*
 * Wraps one Throwable as a one-argument function that, when later applied to a MenuCallback,
 * passes that error to its onError.
 */
package app.ui.home;

import i.l_2;
import i.o.c.j_2;
import kotlin.jvm.internal.Lambda;

public final class ErrorLambda extends Lambda implements kotlin.jvm.functions.Function1 {

    public final Throwable error;

    public ErrorLambda(Throwable th) {
        super(1);
        this.error = th;
    }

    @Override
    public Object invoke(Object receiver) {
        MenuCallback menuCallback = (MenuCallback) receiver;
        if (menuCallback != null) {
            Throwable th = this.error;
            j_2.a((Object) th, "it");
            menuCallback.onError(th);
            return l_2.a;
        }
        // A null receiver skips the callback and ends at throw null, which raises a
        // NullPointerException.
        j_2.a("$receiver");
        throw null;
    }
}
