/*
 * Decides from remote config values whether to prompt for an app update. It shows either a
 * dismissible snackbar or a blocking dialog, both linking to the store listing.
 * showUpdatePopupIfNeeded reads the flags, compares versions and hands off to showUpdateMessage.
 */
package app.ui

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.core.RemoteConfigManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solvetor.secondsms.R

fun Activity.showUpdatePopupIfNeeded(root: View): Boolean {
    val config = RemoteConfigManager
    // toBoolean is true only for "true", ignoring case, so a missing or other value skips the
    // prompt.
    if (!config.getAbValue("should_show_update_popup_android").toBoolean()) {
        return false
    }

    val actualVersionNumber =
        config.getAbValue("current_app_version_android")
            .replace(".", "")
            .toInt()

    if (actualVersionNumber > getAppVersionCode()) {
        val isForced = config.getAbValue("is_update_forced_android").toBoolean()
        showUpdateMessage(isForced, root)
        return true
    }

    return false
}

fun Activity.showUpdateMessage(isForced: Boolean, root: View) {
    if (isForced) {
        showMandatoryUpdateDialog()
    } else {
        val msg = getString(R.string.update_app_message)
        val actionTxt = getString(R.string.update_app)
        root.showSnackbar(msg, actionTxt, {
            openPlayStoreListing()
        })
    }
}

fun Activity.showMandatoryUpdateDialog() {
    // Because the dialog is not cancelable, neither the back key nor an outside tap closes it.
    val dialog = MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
        .setCancelable(false)
        .setMessage(getString(R.string.update_app_message))
        .setNegativeButton(R.string.update_app, null)
        .create()

    // The button listener is set after showing so that a click does not dismiss the dialog
    dialog.setOnShowListener { dialogInterface ->
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener {
            openPlayStoreListing()
        }
    }
    dialog.show()
}
