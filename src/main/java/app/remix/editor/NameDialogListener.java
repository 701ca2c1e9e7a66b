/*
 * Handles a click on the name dialog by reading the text field and passing it to the presenter as
 * the new name.
 */
package app.remix.editor;

import android.content.DialogInterface;
import android.widget.EditText;

public final class NameDialogListener implements DialogInterface.OnClickListener {
    public final RemixEditorFragment fragment;
    public final EditText input;

    public NameDialogListener(RemixEditorFragment fragment, EditText input) {
        this.fragment = fragment;
        this.input = input;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String name = input.getText().toString();
        // An empty entry is ignored and the name is left as it was; text made only of whitespace
        // is still passed on.
        if (name.length() > 0) {
            fragment.getPresenter().setName(name);
        }
    }
}
