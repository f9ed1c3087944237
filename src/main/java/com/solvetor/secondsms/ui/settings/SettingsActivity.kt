/*
 * Drives the settings screen: it shows account and subscription data from SettingsViewModel,
 * checks subscription status with the Purchases SDK, and sends button taps to Navigator screens.
 * onCreate asks the view model for the selected purchased number and collects its event flow.
 * onResume refetches settings each time the screen returns, so bindSettings and bindPhoneNumber
 * run again and reattach their listeners. Whether the subscription has an expiry date decides
 * which rows show, while the number row depends on PurchasedNumbersCache. Biometric unlock changes
 * only after a successful prompt, and renaming goes through a dialog that calls the view model.
 */
package com.solvetor.secondsms.ui.settings

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import com.solvetor.secondsms.R
import com.solvetor.secondsms.models.responses.settings.Settings
import com.solvetor.secondsms.models.responses.settings.SettingsPhone
import com.solvetor.secondsms.models.responses.settings.SettingsSubscription
import com.solvetor.secondsms.models.responses.settings.SettingsSubscriptionPlan
import com.solvetor.secondsms.ui._base.BaseActivity
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PeriodType
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ActivitySettingsBinding
import app.ui.binding.NewNumberNamePopupBinding
import app.core.AnalyticsLogger
import app.core.BiometricHelper
import app.core.GlobalFlags
import app.core.AppPreferencesHolder
import app.core.Logger
import app.core.PurchasedNumbersCache
import app.ui.showSnackbar
import app.ui.collectLifecycleFlow
import app.ui.formatPhoneNumber
import app.ui.deviceId
import app.ui.initials
import app.ui.openLink
import app.ui.openPlayStoreListing
import app.ui.sendFeedbackEmail
import app.ui.showCardDialog
import phone.PhoneNumberKit
import contacts.PurchasedPhoneNumber
import navigation.Navigator
import javax.inject.Inject

/**
 * Acts as the BiometricHelper AuthCallback itself, so prompt results arrive in onSuccess and
 * onError.
 */
@AndroidEntryPoint
class SettingsActivity : SettingsActivityBase(), BiometricHelper.AuthCallback {

    /**
     * Assigned in onCreate before any listener exists; every handler reads views through it.
     */
    private lateinit var binding: ActivitySettingsBinding
    private val viewModel: SettingsViewModel by viewModels()

    /**
     * Filled by Hilt during super.onCreate, so it must not be read before that call.
     */
    @Inject
    lateinit var goTo: Navigator

    @Inject lateinit var phoneNumberKit: PhoneNumberKit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolbarTitleRes(R.string.settings)
        applySystemBars()

        // The NumberSelected result of this request reaches bindPhoneNumber through the flow
        // collected on the next line.
        viewModel.fetchSelectedPurchasedNumber()
        collectLifecycleFlow(viewModel.eventsFlow) { event -> onUiEvent(event) }

        // The row is hidden on devices without biometrics, so the prompt can only be started where
        // it can run.
        binding.biometricUnlockRow.visibility =
            if (BiometricHelper.isBiometricAvailable(this)) View.VISIBLE else View.GONE

        binding.biometricUnlockSwitch.isChecked = AppPreferencesHolder.isBiometricUnlock()

        binding.biometricUnlockRow.setOnClickListener { onBiometricRowClick(it) }

        binding.rateUsBtn.setOnClickListener { onRateUsClick(it) }
        binding.privacyPolicyBtn.setOnClickListener { onPrivacyPolicyClick(it) }

        binding.contactSupportBtn.setOnClickListener { onSupportClick(it) }
    }

    override fun onResume() {
        super.onResume()
        // Fetching here rather than in onCreate refreshes credits and plan state each time the
        // user comes back, for example from the top-up or plans screens.
        viewModel.fetchSettings()
    }

    private fun onBiometricRowClick(v: View) {
        showBiometricPrompt()
    }

    private fun onRateUsClick(v: View) {
        openPlayStoreListing()
    }

    private fun onPrivacyPolicyClick(view: View) {
        openLink("https://company.example/privacy/")
    }

    private fun onSupportClick(view: View) {
        sendFeedbackEmail()
    }

    override fun onError(error: String) {
        binding.root.showSnackbar(error)
    }

    override fun onSuccess(result: BiometricPrompt.AuthenticationResult) {
        // Stores the opposite of what the switch shows, then reads it back so the switch matches
        // storage; a switch that is off stores true and turns on.
        AppPreferencesHolder.setBiometricUnlock(!binding.biometricUnlockSwitch.isChecked)
        binding.biometricUnlockSwitch.isChecked = AppPreferencesHolder.isBiometricUnlock()
    }

    private fun showBiometricPrompt() {
        val title = getString(R.string.biometric_check)
        // The cancel string is the prompt's negative button text.
        val cancelTxt = getString(R.string.cancel)
        // The activity is passed twice: once as the host of the prompt and once as the callback
        // that gets the result.
        BiometricHelper.authenticate(title, cancelTxt, this, this)
    }

    private fun onUiEvent(event: SettingsViewModel.UiState) {
        when (event) {
            is SettingsViewModel.UiState.LoadingState -> showBaseProgressBar(event.loading)
            is SettingsViewModel.UiState.ErrorState -> {
                // Falls back to the generic error text when the event carries no message.
                binding.root.showSnackbar(event.message ?: getString(R.string.error))
            }
            is SettingsViewModel.UiState.SettingsLoaded -> {
                bindSettings(event.settings)
            }
            is SettingsViewModel.UiState.RenameDone -> {
                binding.root.showSnackbar(R.string.number_name_saved)
            }
            is SettingsViewModel.UiState.NumberSelected -> {
                bindPhoneNumber(event.number)
            }
        }
    }

    private fun bindSettings(settings: Settings) {
        val plan = settings.plan
        val subscription = settings.subscription
        val numberInfo = settings.phone
        if (numberInfo == null) AnalyticsLogger.logPhoneNumberNotAssigned(deviceId())
        // The flag is true exactly when remaining credits are zero: 0 credits gives true, 5 gives
        // false.
        GlobalFlags.setFlag(!(subscription.remaining_credits != 0))
        // Expiry is judged only by whether expired_at is present, not by comparing it with the
        // current time.
        val isExpired = subscription.expired_at != null

        // buying another number depends on the plan's line count
        binding.buyNumberBtn.setOnClickListener { onBuyNumberClick(plan, numberInfo, it) }
        binding.buyNumberBtn.visibility = if (isExpired) View.GONE else View.VISIBLE
        // The customer info callback comes back later. With active subscriptions it replaces the
        // visibility set above, hiding the button during a trial and showing it otherwise. With
        // none, the value set above stays.
        loadSubscriptionState()

        binding.yourNumber.visibility = if (isExpired) View.GONE else View.VISIBLE
        binding.yourNumberLyt.visibility = if (isExpired) View.GONE else View.VISIBLE
        binding.topUpBtn.visibility = if (isExpired) View.GONE else View.VISIBLE

        // rename is only shown for active plans with more than one line
        binding.renameBtn.visibility = if (!isExpired && plan.lines > 1) View.VISIBLE else View.GONE
        // toggle if subscription is expired
        binding.renewBtn.visibility = if (isExpired) View.VISIBLE else View.GONE
        // The renew and manage buttons both open the plans screen with the same expired flag.
        binding.renewBtn.setOnClickListener { onRenewClick(isExpired, it) }
        binding.subscriptionBtn.setOnClickListener { onManageRenewalClick(isExpired, it) }

        // remaining credits
        binding.remainingBalanceIcon.setImageResource(
            if (isExpired) R.drawable.img_credits_expired else R.drawable.img_credits
        )
        // Inserts the credit count into the string resource as its format argument.
        binding.balance.text = getString(R.string.credits, subscription.remaining_credits)
        binding.balance.setTextColor(
            ContextCompat.getColor(
                this, if (isExpired) R.color.middle_gray else R.color.dark_gray
            )
        )
        binding.remainingBalanceTxt.setTextColor(
            ContextCompat.getColor(
                this, if (!isExpired) R.color.black else R.color.middle_gray
            )
        )

        // capitalize planType
        val planType = plan.plan_type
        // Upper-cases only the first character, so "monthly" becomes "Monthly"; an empty type is
        // kept as is, because taking index 0 would throw.
        binding.subscriptionDesc.text = if (planType.isNotEmpty()) {
            planType[0].uppercase() + planType.substring(1)
        } else planType

        // In the expired branch the top-up listener is never attached, and the number text is left
        // untouched.
        if (isExpired) binding.subscriptionTitle.text = getString(R.string.expired)
        else {
            // sub active -> top up
            binding.topUpBtn.setOnClickListener { onTopUpClick(subscription, it) }

            // show the user's number
            if (numberInfo != null) {
                binding.yourNumber.text = phoneNumberKit.formatPhoneNumber(numberInfo.number)
                // Saves the formatted display text, not the raw number.
                AppPreferencesHolder.setSelectedNumber(binding.yourNumber.text.toString())
                // The Purchases SDK gets the raw, unformatted number.
                Purchases.sharedInstance.setPhoneNumber(numberInfo.number)
            } else {
                // Because settings load on every resume, a missing number shows this snackbar each
                // time the screen returns.
                binding.root.showSnackbar(R.string.no_number)
            }
        }
    }

    private fun onBuyNumberClick(
        plan: SettingsSubscriptionPlan, info: SettingsPhone?, v: View
    ) {
        when (plan.lines) {
            1 -> goTo.selectNumberByNameScreen(
                plan.country, plan.country_id, plan.phone_type, plan.phone_type_id, (plan.lines + 1),
                info?.area_id, info?.area_name
            )
            2 -> {
                AnalyticsLogger.logBuyThirdNumberClick()
                showCardDialog(
                    R.string.available_soon, R.string.available_soon_desc, R.string.ok
                )
            }
        }
    }

    private fun loadSubscriptionState() {
        // On failure, the message and code are both logged and shown to the user.
        Purchases.sharedInstance.getCustomerInfoWith({ purchaseError ->
            Logger.logDebug("${purchaseError.message} ${purchaseError.code}")
            binding.root.showSnackbar("${purchaseError.message} ${purchaseError.code}")
        }) { purchaserInfo: CustomerInfo ->
            if (purchaserInfo.activeSubscriptions.isNotEmpty()) {
                // Trial status is read from the named entitlement; if that entitlement is missing
                // the result is null, which counts as not a trial.
                val isInTrialMode =
                    (purchaserInfo.entitlements["secondsms.sub"]?.periodType == PeriodType.TRIAL)
                binding.buyNumberBtn.visibility =
                    if ((isInTrialMode)) View.GONE else View.VISIBLE
            }
        }
    }

    private fun onRenewClick(isExpired: Boolean, v: View) {
        goTo.managePlansScreen(isExpired)
    }

    private fun onManageRenewalClick(isExpired: Boolean, v: View) {
        goTo.managePlansScreen(isExpired)
    }

    private fun onTopUpClick(subscription: SettingsSubscription, v: View) {
        // Sends the current credit balance to the packages screen.
        goTo.packagesScreen(subscription.remaining_credits)
    }

    private fun bindPhoneNumber(
        purchasedNumber: PurchasedPhoneNumber?,
    ) {
        // toggle change number visibility
        binding.changeNumberBtn.visibility =
            if (PurchasedNumbersCache.hasMultipleNumbers()) View.VISIBLE else View.GONE
        binding.changeNumberBtnArrow.visibility =
            if (PurchasedNumbersCache.hasMultipleNumbers()) View.VISIBLE else View.GONE

        // number row opens number management when there is more than one number
        if (PurchasedNumbersCache.hasMultipleNumbers()) {
            // The listener is attached only when there are several numbers; there is no else
            // branch, so it is never cleared here if the count drops.
            binding.yourNumber.setOnClickListener { onYourNumberClick(it) }
        }
        binding.changeNumberBtnArrow.setOnClickListener { onChangeNumberClick(it) }
        // Shows the initials of the number's name; a null number or name sets the text to null.
        binding.changeNumberBtn.text = purchasedNumber?.name?.let { it.initials() }
        // A null number formats an empty string instead.
        binding.yourNumber.text = phoneNumberKit.formatPhoneNumber(purchasedNumber?.number ?: "")
        binding.copyNumberBtn.visibility = if (purchasedNumber != null) View.VISIBLE else View.GONE
        // Copies whatever yourNumber currently shows, which is the formatted text.
        binding.copyNumberBtn.setOnClickListener { onCopyNumberClick(binding, it) }

        // rename btn
        if (purchasedNumber != null) {
            // Rename is wired only for a non-null number; the subtitle shows the stored name as it
            // is.
            binding.renameBtn.setOnClickListener { onRenameClick(purchasedNumber, it) }
            binding.renameSubtitle.text = purchasedNumber.name
        }
    }

    private fun onChangeNumberClick(v: View) {
        goTo.manageNumbersScreen()
    }

    private fun onYourNumberClick(v: View) {
        goTo.manageNumbersScreen()
    }

    private fun onRenameClick(purchasedNumber: PurchasedPhoneNumber, v: View) {
        showRenameDialog(purchasedNumber.id, purchasedNumber.number, purchasedNumber.name)
    }

    private fun showRenameDialog(purchasedNumberId: String, number: String, currentName: String?) {
        // The dialog uses a custom layout, and its window background is made transparent further
        // down so only the layout's own drawing shows.
        val dialogBinding = NewNumberNamePopupBinding.inflate(LayoutInflater.from(this))
        val dialog = AlertDialog.Builder(this).create()
        dialog.setView(dialogBinding.root)

        dialogBinding.newName.setText(currentName)

        // Pressing Done on the keyboard runs the same path as tapping save. Returning true for
        // every action means other keyboard actions are consumed too.
        dialogBinding.newName.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) dialogBinding.save.performClick()
            true
        }

        dialogBinding.save.setOnClickListener {
            // An empty name is rejected and the dialog stays open; a name of only spaces passes,
            // because only emptiness is checked.
            if (dialogBinding.newName.text.toString().isNotEmpty()) {
                // The progress bar appears before the dialog closes, so the screen shows activity
                // while the view model renames the number.
                showBaseProgressBar()
                dialog.dismiss()
                viewModel.renamePhone(purchasedNumberId, number, dialogBinding.newName.text.toString())
            } else {
                binding.root.showSnackbar(R.string.name_cannot_be_empty)
            }
        }

        dialogBinding.close.setOnClickListener { dialog.dismiss() }

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(true)
        dialog.show()
    }

    /**
     * Takes the binding as a parameter; at the call site this is the activity's own binding.
     */
    private fun onCopyNumberClick(binding: ActivitySettingsBinding, v: View) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // "number" is only the clip's label; the copied content is the displayed number.
        val clip = ClipData.newPlainText("number", binding.yourNumber.text.toString())
        clipboard.setPrimaryClip(clip)
        binding.copyNumberBtn.showSnackbar(
            getString(R.string.number_copied, binding.yourNumber.text.toString())
        )
    }
}
