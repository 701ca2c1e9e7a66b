/*
 * Posted by AudioFragment on the name dialog's EditText, so it runs once that field is attached:
 * it focuses the field and requests the keyboard.
 */
package app.ui.home.audio

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

internal class AudioSoftInputRunnable(private val fragment: AudioFragment, private val editText: EditText) : Runnable {
    override fun run() {
        editText.requestFocus()
        val imm = fragment.requireContext()
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }
}
