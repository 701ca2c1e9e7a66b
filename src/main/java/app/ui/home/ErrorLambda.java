package app.ui.home;

import i.l_2;
import i.o.c.j_2;
import i.o.c.k_2;

/**
 * Passes the stored Throwable to a MenuCallback through onError.
 */
public final class ErrorLambda extends k_2 implements i.o.b.b {

    public final Throwable error;

    public ErrorLambda(Throwable th) {
        super(1);
        this.error = th;
    }

    @Override
    public Object a(Object receiver) {
        MenuCallback menuCallback = (MenuCallback) receiver;
        if (menuCallback != null) {
            Throwable th = this.error;
            j_2.a((Object) th, "it");
            menuCallback.onError(th);
            return l_2.a;
        }
        // A null receiver never reaches onError. This path ends in throw null.
        j_2.a("$receiver");
        throw null;
    }
}
