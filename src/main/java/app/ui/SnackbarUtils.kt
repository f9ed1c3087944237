/*
 * Shows a long snackbar on a view, using the error string when the message is null, with an
 * optional action and anchor; the resource overload resolves its text first.
 */
package app.ui

import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar
import com.solvetor.secondsms.R

fun View.showSnackbar(
    message: String?,
    actionText: String? = null,
    action: (() -> Unit)? = null,
    anchorView: View? = null
) {
    val snackbar = Snackbar.make(this, message ?: context.getString(R.string.error), Snackbar.LENGTH_LONG)
    // The action is added only when both its text and its callback are given.
    if (actionText != null && action != null) snackbar.setAction(actionText) { action() }
    // The anchor keeps the snackbar above a bottom bar instead of covering it.
    anchorView?.let { snackbar.setAnchorView(it) }
    snackbar.show()
}

fun View.showSnackbar(@StringRes messageRes: Int, anchorView: View? = null) {
    showSnackbar(context.getString(messageRes), anchorView = anchorView)
}
