/*
 * Function applied later to the audio view contract: it casts the view to AudioFragment and shows
 * the stored error with showError.
 */
package app.ui.home.audio;

import i.l_2;
import i.o.c.j_2;
import kotlin.jvm.internal.Lambda;

public final class ErrorHandlerLambda extends Lambda implements kotlin.jvm.functions.Function1 {

    public final Throwable error;

    public ErrorHandlerLambda(Throwable th) {
        super(1);
        this.error = th;
    }

    @Override
    public Object invoke(Object receiver) {
        AudioViewContract audioViewContract = (AudioViewContract) receiver;
        if (audioViewContract != null) {
            // A receiver of any other AudioViewContract type fails here with a ClassCastException;
            // null goes to throw null below.
            AudioFragment audioFragment = (AudioFragment) audioViewContract;
            Throwable th = this.error;
            j_2.a((Object) th, "it");
            audioFragment.showError(th);
            return l_2.a;
        }
        j_2.a("$receiver");
        throw null;
    }
}
