/*
 * Reads the name when the button is pressed, not when the dialog is built, and passes it with the
 * stored path to the activity presenter's addVideo.
 */
package app.ui.home;

import android.content.DialogInterface;
import android.widget.EditText;

import com.mobile.xaman.ui.home.MainActivity;

/**
 * Dialog button handler that saves a remix of videoPath under the typed name.
 */
public final class SaveNameClickListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;
    public final EditText nameInput;
    public final String videoPath;

    public SaveNameClickListener(MainActivity mainActivity, EditText editText, String videoPath) {
        this.activity = mainActivity;
        this.nameInput = editText;
        this.videoPath = videoPath;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        String name = this.nameInput.getText().toString();
        // Only the empty string is rejected: a name of two spaces has length 2 and is saved
        // unchanged, since nothing is trimmed.
        if (name.length() > 0) {
            this.activity.getPresenter().addVideo(name, this.videoPath);
        }
    }
}
