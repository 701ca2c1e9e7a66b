package app.ui.home.audio;

import i.l_2;
import i.o.c.j_2;
import i.o.c.k_2;

public final class ShowErrorLambda extends k_2 implements i.o.b.b {

    public final Throwable error;

    public ShowErrorLambda(Throwable th) {
        super(1);
        this.error = th;
    }

    @Override
    public Object a(Object receiver) {
        AudioViewContract audioViewContract = (AudioViewContract) receiver;
        if (audioViewContract != null) {
            // The receiver must be an AudioFragment. Any other AudioViewContract makes this cast
            // fail.
            AudioFragment audioFragment = (AudioFragment) audioViewContract;
            Throwable th = this.error;
            j_2.a((Object) th, "it");
            audioFragment.showError(th);
            return l_2.a;
        }
        // A null receiver never reaches showError and ends in throw null.
        j_2.a("$receiver");
        throw null;
    }
}
