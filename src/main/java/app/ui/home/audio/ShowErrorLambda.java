/*
 * Function applied later to the audio view contract: it casts the view to AudioFragment and shows
 * the stored error with showError.
 */
package app.ui.home.audio;

import i.l_2;
import i.o.c.j_2;
import kotlin.jvm.internal.Lambda;

public final class ShowErrorLambda extends Lambda implements kotlin.jvm.functions.Function1 {

    public final Throwable error;

    public ShowErrorLambda(Throwable th) {
        super(1);
        this.error = th;
    }

    @Override
    public Object invoke(Object receiver) {
        AudioViewContract audioViewContract = (AudioViewContract) receiver;
        if (audioViewContract != null) {
            // Any other AudioViewContract type fails this cast with a ClassCastException; a null
            // receiver ends at throw null below.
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
