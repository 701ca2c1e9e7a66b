/*
 * Function applied later to the audio view that loads the stored list into the fragment's adapter;
 * the assignment sets off the DiffUtil pass in AudioListObserver, so rows change one by one.
 */
package app.ui.home.audio;

import i.l_2;
import i.o.c.j_2;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class ShowListLambda extends Lambda implements kotlin.jvm.functions.Function1 {

    public final List list;

    public ShowListLambda(List list) {
        super(1);
        this.list = list;
    }

    @Override
    public Object invoke(Object receiver) {
        AudioViewContract audioViewContract = (AudioViewContract) receiver;
        if (audioViewContract != null) {
            AudioFragment audioFragment = (AudioFragment) audioViewContract;
            List list = this.list;
            j_2.a((Object) list, "it");
            // setAudioList throws on a null list before the delegate changes, so the shown rows
            // stay as they were.
            audioFragment.adapter.setAudioList(list);
            return l_2.a;
        }
        j_2.a("$receiver");
        throw null;
    }
}
