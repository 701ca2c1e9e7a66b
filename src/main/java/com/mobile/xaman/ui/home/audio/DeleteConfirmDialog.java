/*
 * Asks the user to confirm deleting one audio item, showing an AlertDialog on the attached
 * fragment.
 */
package com.mobile.xaman.ui.home.audio;

import android.app.AlertDialog;

import app.remix.model.AudioItem;
import app.ui.home.audio.AudioFragment;
import app.ui.home.audio.AudioViewContract;
import app.ui.home.audio.CancelClickListener;
import app.ui.home.audio.CancelDismissListener;
import app.ui.home.audio.DeleteConfirmListener;

import com.mobile.xaman.R;

import i.l_2;
import kotlin.jvm.functions.Function1;
import i.o.c.j_2;
import kotlin.jvm.internal.Lambda;

public final class DeleteConfirmDialog extends Lambda implements Function1 {
    public final AudioItem audioItem;

    public DeleteConfirmDialog(AudioItem audioItem) {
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
        AudioFragment audioFragment = (AudioFragment) audioViewContract;
        if (item == null) {
            j_2.a("audioItem");
            throw null;
        }
        // Delete hands the fragment and the item to DeleteConfirmListener, which is where the
        // deletion goes on. Cancel and a dismissal by back key or outside tap go to separate
        // listeners. Only setOnCancelListener fires for the latter, because a negative button
        // dismisses without cancelling.
        new AlertDialog.Builder(audioFragment.getContext()).setMessage(R.string.home_audio_dialog_delete_description).setPositiveButton(R.string.dialog_delete, new DeleteConfirmListener(audioFragment, item)).setNegativeButton(R.string.dialog_cancel, new CancelClickListener(audioFragment)).setOnCancelListener(new CancelDismissListener(audioFragment)).show();
        return l_2.a;
    }
}
