/*
 * Confirms the name for audio picked by Uri: on press it reads the EditText and asks the presenter
 * to add audio from that Uri under the name.
 */
package app.ui.home.audio;

import android.content.DialogInterface;
import android.net.Uri;
import android.widget.EditText;

public final class UriNameConfirmListener implements DialogInterface.OnClickListener {

    public final AudioFragment audioFragment;
    public final EditText nameInput;
    public final Uri uri;


    public UriNameConfirmListener(AudioFragment audioFragment, EditText editText, Uri uri) {
        this.audioFragment = audioFragment;
        this.nameInput = editText;
        this.uri = uri;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        String name = this.nameInput.getText().toString();
        if (name.length() > 0) {
            // The adapter's list is read at press time and passed along, so the presenter gets the
            // rows shown now; an empty name skips this, though whitespace-only text still passes.
            AudioFragment.presenterOf(this.audioFragment).addAudioFromUri(name, this.uri, this.audioFragment.adapter.getAudioList());
        }
    }
}
