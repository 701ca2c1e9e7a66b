/*
 * Focuses the given EditText, then asks the activity's InputMethodManager to show the soft
 * keyboard; SHOW_IMPLICIT marks the request as not explicitly made by the user.
 */
package app.ui.home

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.mobile.xaman.ui.home.MainActivity

internal class ActivitySoftInputRunnable(private val activity: MainActivity, private val editText: EditText) : Runnable {
    override fun run() {
        editText.requestFocus()
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }
}
