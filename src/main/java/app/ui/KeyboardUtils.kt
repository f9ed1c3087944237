/*
 * Extensions open or close the soft keyboard for a view through the system InputMethodManager, and
 * a helper shows a dialog fragment tagged with its class's simple name.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

fun View.showKeyboard() {
    // Focus comes first, since the keyboard opens for the focused view.
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

object KeyboardUtils {
    fun showBottomSheet(sheet: DialogFragment, fragmentManager: FragmentManager) {
        sheet.show(fragmentManager, sheet.javaClass.simpleName)
    }
}
