/*
 * Opens a colour picker for one audio item when run against the attached view. The dialog starts
 * at the item's current colour in RGB mode and reports the chosen colour to an AudioItemAction
 * built from the fragment and the item.
 */
package com.mobile.xaman.ui.home.audio;

import app.remix.model.AudioItem;
import app.ui.home.audio.AudioFragment;
import app.ui.home.audio.AudioItemAction;
import app.ui.home.audio.AudioViewContract;

import i.l_2;
import kotlin.jvm.functions.Function1;
import i.o.c.j_2;
import kotlin.jvm.internal.Lambda;

import me.priyesh.chroma.ChromaDialog;
import me.priyesh.chroma.ColorMode;

public final class ColorPickerDialog extends Lambda implements Function1 {
    public final AudioItem audioItem;

    public ColorPickerDialog(AudioItem audioItem) {
        super(1);
        this.audioItem = audioItem;
    }

    @Override
    public Object invoke(Object obj) {
        AudioViewContract audioViewContract = (AudioViewContract) obj;
        if (audioViewContract == null) {
            j_2.a("$receiver");
            throw null;
        }
        AudioItem item = this.audioItem;
        // The view must be an AudioFragment; any other AudioViewContract makes this cast throw.
        AudioFragment audioFragment = (AudioFragment) audioViewContract;
        if (item == null) {
            j_2.a("audioItem");
            throw null;
        }
        int color = item.color;
        ColorMode colorMode = ColorMode.RGB;
        if (colorMode == null) {
            j_2.a("colorMode");
            throw null;
        }
        AudioItemAction action = new AudioItemAction(audioFragment, item);
        ChromaDialog dialog = new ChromaDialog.Builder().initialColor(color).colorMode(colorMode).onColorSelected(action).create();
        // Shown through the fragment's manager under the tag ChromaDialog.
        dialog.show(audioFragment.getFragmentManager(), "ChromaDialog");
        return l_2.a;
    }
}
