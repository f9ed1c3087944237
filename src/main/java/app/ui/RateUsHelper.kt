/*
 * Helpers ask the user to rate the app. showRateUsPrompts reads remote A/B values to decide
 * whether to launch Play in-app review, the custom dialog, or both. The custom dialog is gated by
 * the stored rated version, a shared shown flag and a session-count threshold. Its buttons lead to
 * a review dialog that opens the store listing, or to a feedback dialog that composes an email.
 * The positive action in either follow-up dialog stores the current version as rated, which stops
 * the custom prompt for that version.
 */
package app.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import app.core.AppPreferencesHolder
import app.core.Logger
import app.core.RemoteConfigManager
import app.ui.binding.RateDialogBinding
import app.ui.binding.RateFeedbackDialogBinding
import app.ui.binding.RateReviewDialogBinding
import com.google.android.play.core.review.ReviewManagerFactory
import com.solvetor.secondsms.AndroidApp
import com.solvetor.secondsms.R

/**
 * ASCII digits only, used by isNumeric.
 */
private val digitRange = ('0'..'9')

/**
 * Requests a ReviewInfo first and launches the flow only if that request succeeds. Any exception
 * thrown while reading the result or launching is logged and swallowed.
 */
fun Activity.callInAppReviewAPI() {
    val manager = ReviewManagerFactory.create(this)
    manager.requestReviewFlow().addOnCompleteListener { task ->
        try {
            if (task.isSuccessful) {
                val reviewInfo = task.result
                val flow = manager.launchReviewFlow(this, reviewInfo)
                flow.addOnCompleteListener {
                    // The review flow reports no outcome, so it is only logged
                    Logger.logDebug("In-app review returned.")
                }
            } else {
                Logger.logDebug("In-app review not shown.")
            }
        } catch (e: Exception) {
            Logger.logDebug("In-app review exception " + e.localizedMessage)
        }
    }
}

fun Context.getAppVersion(): String {
    // Get the package info
    val pInfo: PackageInfo
    // Stays "0" when the package lookup fails.
    var versionName = "0"
    try {
        pInfo = packageManager.getPackageInfo(packageName, 0)
        versionName = pInfo.versionName
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }
    return versionName
}

fun Activity.getAppVersionCode(): Int {
    // Strips the dots and parses the rest, so "1.2.3" gives 123. A name with any other non-digit
    // characters makes toInt throw NumberFormatException.
    return getAppVersion().replace(".", "").toInt()
}

/**
 * True only if every character is 0–9, so "42" passes and "-1" or "4.2" fail. The loop never runs
 * on an empty string, so it returns true.
 */
fun String.isNumeric(): Boolean {
    for (i in indices) {
        if (!(this[i] in digitRange)) {
            return false
        }
    }
    return true
}

/**
 * Tries the market scheme first. If no app handles it, the https listing URL opens instead.
 */
fun Activity.openPlayStoreListing() {
    try {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("market://details?id=" + packageName)
        )
        startActivity(intent)
    } catch (anfe: ActivityNotFoundException) {
        val uri = "https://play.google.com/store/apps/details?id=" + packageName
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        startActivity(intent)
    }
}


fun Activity.sendFeedbackEmail() {
    // The body holds the device id, the selected number and the app version, each on its own line.
    val userDetails = "${getString(R.string.user_id, deviceId())}\n${getString(R.string.purchased_number,
        AppPreferencesHolder.getSelectedNumber())}\n${getString(R.string.app_version, getAppVersion())}"
    val selectorIntent = Intent(Intent.ACTION_SENDTO)
    selectorIntent.data = Uri.parse("mailto:")
    val emailIntent = Intent(Intent.ACTION_SEND)
    emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Second SMS App")
    emailIntent.putExtra(Intent.EXTRA_TEXT, userDetails)
    // The mailto SENDTO selector limits the chooser to email apps, while the ACTION_SEND intent
    // carries the address, subject and body.
    emailIntent.selector = selectorIntent
    startActivity(Intent.createChooser(emailIntent, "Send email..."))
}

fun Activity.showCustomRateUsDialog(rateUsAfter: String) {
    val prefs = AppPreferencesHolder
    // Returns early if this version was already marked rated, or if the shown flag is set.
    if (prefs.getRatedVersion() == getAppVersion()) {
        return
    }

    if (AndroidApp.isRateUsDialogShown) {
        return
    }

    // An empty string passes isNumeric, so the threshold must also parse to a count above zero.
    if (rateUsAfter.isNumeric() && (rateUsAfter.toIntOrNull() ?: 0) > 0) {
        // Shows only on sessions whose count is a multiple of the threshold, e.g. after "5" it
        // shows on sessions 5, 10 and 15.
        if (!(prefs.getUserSessionsCount() % rateUsAfter.toInt() == 0)) {
            return
        }
    }else {
        // A non-numeric, empty or zero threshold means the dialog is never shown.
        return
    }

    // Agreeing leads to the review dialog, and declining leads to the feedback dialog.
    val binding = RateDialogBinding.inflate(LayoutInflater.from(this))
    val builder = AlertDialog.Builder(this)
    val dialog = builder.create().apply {
        setView(binding.root)
    }
    binding.apply {
        positiveAction.setOnClickListener {
            dialog.dismiss()
            showLeaveUsReviewDialog()
        }
        negativeAction.setOnClickListener {
            dialog.dismiss()
            showLeaveUsFeedbackDialog()
        }
    }

    // A transparent window background lets only the inflated layout show, with the slide animation
    // on enter and exit.
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.window?.attributes?.windowAnimations = R.style.popup_slide_animation
    dialog.setCancelable(true)
    // display the dialog
    dialog.show()
}

/**
 * Only the positive action records the version as rated. Closing only dismisses the dialog.
 */
fun Activity.showLeaveUsFeedbackDialog() {
    val binding = RateFeedbackDialogBinding.inflate(LayoutInflater.from(this))
    val builder = AlertDialog.Builder(this)
    val dialog = builder.create().apply {
        setView(binding.root)
    }
    binding.apply {
        closeBtn.setOnClickListener {
            dialog.dismiss()
        }
        positiveAction.setOnClickListener {
            dialog.dismiss()
            sendFeedbackEmail()
            val prefs = AppPreferencesHolder
            prefs.setRatedVersion(getAppVersion())
        }
    }

    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.window?.attributes?.windowAnimations = R.style.popup_slide_animation
    dialog.setCancelable(true)
    // display the dialog
    dialog.show()
    // Set once the dialog is shown, whatever the user then picks, so later showCustomRateUsDialog
    // calls return early.
    AndroidApp.setRateUsDialogShown(true)
}

/**
 * It mirrors the feedback dialog, but its positive action opens the store listing.
 */
fun Activity.showLeaveUsReviewDialog() {
    val binding = RateReviewDialogBinding.inflate(LayoutInflater.from(this))
    val builder = AlertDialog.Builder(this)
    val dialog = builder.create().apply {
        setView(binding.root)
    }
    binding.apply {
        closeBtn.setOnClickListener {
            dialog.dismiss()
        }
        positiveAction.setOnClickListener {
            dialog.dismiss()
            openPlayStoreListing()
            val prefs = AppPreferencesHolder
            prefs.setRatedVersion(getAppVersion())
        }
    }

    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.window?.attributes?.windowAnimations = R.style.popup_slide_animation
    dialog.setCancelable(true)
    // display the dialog
    dialog.show()
    AndroidApp.setRateUsDialogShown(true)
}

/**
 * Each A/B value goes through toBoolean, which is true only for "true" in any letter case. Both
 * prompts can run in the same call.
 */
fun Activity.showRateUsPrompts(native: String, custom: String, after: String) {
    val remoteConfigManager = RemoteConfigManager
    if (remoteConfigManager.getAbValue(native).toBoolean()) {
        callInAppReviewAPI()
    }
    if (remoteConfigManager.getAbValue(custom).toBoolean()) {
        showCustomRateUsDialog(remoteConfigManager.getAbValue(after))
    }
}
