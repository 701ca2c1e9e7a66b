package app.ui.home.audio;

import i.l_2;
import i.o.c.j_2;
import i.o.c.k_2;

public final class ErrorHandlerLambda extends k_2 implements i.o.b.b {

    public final Throwable error;

    public ErrorHandlerLambda(Throwable th) {
        super(1);
        this.error = th;
    }

    @Override
    public Object a(Object receiver) {
        AudioViewContract audioViewContract = (AudioViewContract) receiver;
        if (audioViewContract != null) {
            // Same as ShowErrorLambda: a non-AudioFragment receiver fails this cast, and the error
            // goes to showError.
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
