/*
 * Wraps one Remix as a one-argument function that, when later applied to a MenuCallback, passes
 * that remix to its onItem.
 */
package app.ui.home;

import app.remix.model.Remix;
import i.l_2;
import i.o.c.j_2;
import kotlin.jvm.internal.Lambda;

public final class ItemSelectLambda extends Lambda implements kotlin.jvm.functions.Function1 {

    public final Remix remix;

    public ItemSelectLambda(Remix remix) {
        super(1);
        this.remix = remix;
    }

    @Override
    public Object invoke(Object receiver) {
        MenuCallback callback = (MenuCallback) receiver;
        if (callback != null) {
            Remix item = this.remix;
            j_2.a((Object) item, "it");
            callback.onItem(item);
            return l_2.a;
        }
        // A null receiver never reaches onItem; throw null raises a NullPointerException instead.
        j_2.a("$receiver");
        throw null;
    }
}
