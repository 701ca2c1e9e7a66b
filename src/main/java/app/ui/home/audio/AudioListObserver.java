package app.ui.home.audio;

import java.util.List;

public final class AudioListObserver extends i.p.b {

    public final AudioAdapter adapter;

    public AudioListObserver(Object initial, Object initialValue, AudioAdapter adapter) {
        super(initialValue);
        this.adapter = adapter;
    }

    /**
     * Runs after each set of audioList. It diffs old against new and applies the result to the
     * adapter.
     */
    @Override
    public void a(i.s.h_2 property, Object old, Object list) {
        if (property != null) {
            List newList = (List) list;
            List oldList = (List) old;
            f.s.e.j_2.a(new AudioDiffCallback(oldList, newList)).a(this.adapter);
            return;
        }
        i.o.c.j_2.a("property");
        throw null;
    }
}
