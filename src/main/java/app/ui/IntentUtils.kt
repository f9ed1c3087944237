/*
 * Small Activity helpers that launch system screens and pickers through intents, and report
 * failures with long toasts. The link and picker helpers catch the error thrown when no app can
 * handle the intent and show a message instead of crashing. Picked images come back through the
 * caller's ActivityResultLauncher.
 */
package app.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.net.toUri
import com.solvetor.secondsms.R

fun Activity.openLink(link: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, link.toUri()))
    } catch (e: ActivityNotFoundException) {
        showToastMessage(getString(R.string.no_browser_message))
    }
}

fun Activity.showToast(resId: Int) {
    Toast.makeText(this, resId, Toast.LENGTH_LONG).show()
}

fun Activity.showToastMessage(message: String?) {
    // A null message falls back to the generic error string, so the toast always has text.
    val text = message ?: this@showToastMessage.getString(R.string.error)
    Toast.makeText(this, text, Toast.LENGTH_LONG).show()
}

fun Activity.openAppSettings() {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // The package-scheme URI points the details screen at this app.
    intent.data = Uri.fromParts("package", packageName, null)
    startActivity(intent)
}

fun Activity.pickImage(resultLauncher: ActivityResultLauncher<Intent>) {
    val getIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
        type = "image/*"; addCategory(Intent.CATEGORY_OPENABLE)
    }
    val chooser = Intent.createChooser(getIntent, getString(R.string.pick_image))
    try {
        resultLauncher.launch(chooser)
    } catch (e: ActivityNotFoundException) {
        showToast(R.string.error)
    }
}

fun Activity.pickImageDocument(resultLauncher: ActivityResultLauncher<Intent>) {
    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
        addCategory(Intent.CATEGORY_OPENABLE)
        type = "*/*"
        putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*"))
        putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
    }
    val chooser = Intent.createChooser(intent, getString(R.string.pick_image))
    try {
        resultLauncher.launch(chooser)
    } catch (e: Exception) {
        showToast(R.string.error)
    }
}
