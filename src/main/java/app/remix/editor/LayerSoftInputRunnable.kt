/*
 * Focuses the given EditText, then asks the InputMethodManager from the fragment's context to show
 * the keyboard; requireContext() throws if the fragment is detached by then.
 */
package app.remix.editor

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

internal class LayerSoftInputRunnable(private val fragment: RemixEditorFragment, private val editText: EditText) : Runnable {
    override fun run() {
        editText.requestFocus()
        val imm = fragment.requireContext()
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }
}
