/*
 * Shows the entrance screen, whose list of country options is parsed with Gson from the remote
 * config value "entrance_options". Tapping an option records whether the user is outside the US,
 * then opens the plans screen for that country code. Tapping the title opens a demo-code dialog
 * only when the remote value "android_demo_is_active" reads as true. A code equal to the remote
 * "android_demo_code" turns on demo mode and opens the main screen.
 */
package com.solvetor.secondsms.ui.entrance

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.gson.Gson
import com.solvetor.secondsms.AndroidApp
import com.solvetor.secondsms.R
import com.solvetor.secondsms.models.onboarding.EntranceOption
import com.solvetor.secondsms.models.onboarding.EntranceOptions
import app.core.RemoteConfigManager
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.DemoCodeDialogBinding
import app.ui.binding.EntranceBinding
import javax.inject.Inject
import navigation.Navigator
import app.ui.showSnackbar
import app.ui.showKeyboard

@AndroidEntryPoint
class EntranceActivity : EntranceActivityBase(), EntranceOptionAdapter.EntranceOptionListener {
    @Inject
    lateinit var goTo: Navigator
    private lateinit var binding: EntranceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EntranceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()

        val json = RemoteConfigManager.getAbValue("entrance_options")
        // Malformed JSON makes Gson throw here. A null result goes to the else branch instead,
        // which leaves the list without an adapter and shows the generic error snackbar.
        val entranceOptions = Gson().fromJson(json, EntranceOptions::class.java)
        if (entranceOptions != null) {
            binding.options.adapter = EntranceOptionAdapter(entranceOptions.data, this)
        } else {
            binding.root.showSnackbar(getString(R.string.error))
        }

        binding.title.setOnClickListener {
            onDemoClick(it)
        }
    }

    private fun onDemoClick(view: View) {
        // toBoolean gives true only for the text "true", with case ignored, so any other value
        // makes the tap do nothing.
        if (RemoteConfigManager.getAbValue("android_demo_is_active").toBoolean()) {
            showDemoCodeDialog()
        }
    }

    private fun showDemoCodeDialog() {
        val dialogBinding = DemoCodeDialogBinding.inflate(LayoutInflater.from(this))
        val dialog = AlertDialog.Builder(this).create()
        dialog.setView(dialogBinding.root)
        dialogBinding.codeTxt.showKeyboard()
        dialogBinding.cancelBtn.setOnClickListener {
            dismissDialog(dialog, it)
        }
        dialogBinding.verifyBtn.setOnClickListener {
            verifyDemoCode(dialogBinding, dialog, this, it)
        }

        // A transparent window background leaves only the dialog layout's own background visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes?.windowAnimations = R.style.popup_slide_animation
        dialog.setCancelable(true)
        dialog.show()
    }

    private fun dismissDialog(dialog: AlertDialog, view: View) {
        dialog.dismiss()
    }

    private fun verifyDemoCode(dialogBinding: DemoCodeDialogBinding, dialog: AlertDialog, activity: EntranceActivity, view: View) {
        val enteredCode = dialogBinding.codeTxt.text.toString()
        // The entered text is compared exactly, with no trimming. On a mismatch the dialog stays
        // open and the field shows an error, so the user can try again.
        if (enteredCode == RemoteConfigManager.getAbValue("android_demo_code")) {
            AndroidApp.setDemoMode(true)
            dialog.dismiss()
            activity.goTo.mainScreen()
        } else {
            dialogBinding.codeTxt.error = getString(R.string.code_is_not_valid)
        }
    }

    override fun onOptionSelected(entranceOption: EntranceOption) {
        // Only the exact code "US" counts as a US user. Any other code, including lowercase "us",
        // sets the non-US flag before navigating.
        AndroidApp.setNonUsUser(entranceOption.countryCode != "US")
        goTo.plansForCountryCodeScreen(RemoteConfigManager.getAbValue("ab_onboarding"), entranceOption.countryCode)
    }
}
