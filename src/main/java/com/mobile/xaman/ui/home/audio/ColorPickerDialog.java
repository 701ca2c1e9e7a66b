package com.mobile.xaman.ui.home.audio;

import app.remix.model.AudioItem;
import app.ui.home.audio.AudioFragment;
import app.ui.home.audio.AudioItemAction;
import app.ui.home.audio.AudioViewContract;

import i.l_2;
import i.o.b.b;
import i.o.c.j_2;
import i.o.c.k_2;

import j.a.a.i.c_2;

/**
 * Opens a colour picker in RGB mode, preset to the item's current colour. The picked colour
 * reaches the fragment through AudioItemAction.
 */
public final class ColorPickerDialog extends k_2 implements b {
    public final AudioItem audioItem;

    public ColorPickerDialog(AudioItem audioItem) {
        super(1);
        this.audioItem = audioItem;
    }

    @Override // i.o.b.b
    public Object a(Object obj) {
        AudioViewContract audioViewContract = (AudioViewContract) obj;
        if (audioViewContract == null) {
            j_2.a("$receiver");
            throw null;
        }
        AudioItem item = this.audioItem;
        AudioFragment audioFragment = (AudioFragment) audioViewContract;
        if (item == null) {
            j_2.a("audioItem");
            throw null;
        }
        c_2.e.a();
        c_2.e.b();
        int color = item.color;
        j.a.a.c_2 colorMode = j.a.a.c_2.RGB;
        if (colorMode == null) {
            j_2.a("colorMode");
            throw null;
        }
        AudioItemAction action = new AudioItemAction(audioFragment, item);
        j.a.a.a dialog = j.a.a.a.m0.b(color, colorMode);
        // The listener is attached before the dialog is shown.
        dialog.j0 = action;
        dialog.a(audioFragment.j(), "ChromaDialog");
        return l_2.a;
    }
}
