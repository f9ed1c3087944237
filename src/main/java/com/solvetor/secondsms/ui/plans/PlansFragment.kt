/*
 * Shows the subscription plans, lets the user buy one through RevenueCat and then moves on with
 * the phone number that was bought. The launch arguments set the mode: an onboarding case letter
 * (B, C, D or S) or, with no letter, a number-purchase flow that carries a chosen number, country,
 * area and line count. loadPlans picks which PlansViewModel request to make, using remote-config
 * A/B values. The view model's UiState flow then drives every screen change. With zero lines a
 * plan is bought here and reported through subscribeUser. Otherwise the view model is asked to
 * purchase, and a PlanSelected state starts a plan change followed by buyAdditionalNumber.
 */
package com.solvetor.secondsms.ui.plans

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import app.core.AnalyticsLogger
import app.core.RemoteConfigManager
import app.ui.showSnackbar
import app.ui.collectLifecycleFlow
import app.ui.formatPhoneNumber
import app.ui.deviceId
import app.ui.openLink
import app.ui.KeyboardUtils
import app.ui.binding.ExitDialogBinding
import app.ui.binding.SubscriptionPlansBinding
import com.solvetor.secondsms.AndroidApp
import com.solvetor.secondsms.R
import com.solvetor.secondsms.models.responses.Country
import com.solvetor.secondsms.models.responses.settings.SubscriptionPlan
import com.solvetor.secondsms.ui._number_selection_flow.area.SelectAreaActivity
import com.solvetor.secondsms.ui._number_selection_flow.country.SelectCountryActivity
import com.solvetor.secondsms.ui._number_selection_flow.number.SelectNumberActivity
import com.solvetor.secondsms.ui._number_selection_flow.number_type.NumberTypeActivity
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.models.GoogleProrationMode
import com.revenuecat.purchases.purchaseWith
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import navigation.Navigator
import phone.PhoneNumberKit

@AndroidEntryPoint
class PlansFragment : PlansFragmentBase(R.layout.fragment_plans), SubscriptionPlanAdapter.OnPlanClickListener {

    /**
     * Used only to open the bought-number screen and the main screen.
     */
    @Inject
    lateinit var goTo: Navigator

    /**
     * Used only to format the number shown in randomNumber.
     */
    @Inject
    lateinit var phoneNumberKit: PhoneNumberKit

    private val viewModel by viewModels<PlansViewModel>()

    /**
     * Holds a value only between onViewCreated and onDestroyView. The binding getter throws
     * outside that window.
     */
    private var _binding: SubscriptionPlansBinding? = null
    /**
     * Set from COUNTRY_ID, and overwritten by the Country parcelable's id when one is passed.
     */
    private var countryId: String = ""
    /**
     * Read only by the B and C branch of loadPlans.
     */
    private var countryCode: String = ""
    /**
     * Set through setNumber. It is sent with every purchase report and handed to
     * PickAnotherNumberSheet.
     */
    private var phoneNumber: String = ""
    private var offerText: String = ""
    /**
     * Stays null unless the number flow passes AREA_ID. It is forwarded as is to subscribeUser and
     * buyAdditionalNumber.
     */
    private var areaId: String? = null
    private var numberTypeId: Int = 0
    /**
     * Zero means a first subscription: the dismiss button shows and the purchase runs in this
     * fragment. Any other value routes through viewModel.purchasePlan.
     */
    private var lines: Int = 0

    private var freeTrials: Boolean = false

    /**
     * Empty means the number-purchase flow. A letter chooses the plan source and which buttons
     * show.
     */
    private var onBoardingCase: String = ""

    /**
     * Comes from the NumberAssigned state and is passed on to PickAnotherNumberSheet.
     */
    private var numberProvided: Boolean = false

    /**
     * Must be set by loadPlans before any plan list is shown, because both adapters read it.
     */
    private lateinit var abShowTagsValues: ABShowTagsValues

    private val binding get() = _binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        _binding = SubscriptionPlansBinding.bind(view)
        // Falls back to the current empty value when no case was passed.
        onBoardingCase = requireArguments().getString("ON_BOARDING_CASE") ?: onBoardingCase
        countryId = requireArguments().getString("COUNTRY_ID") ?: ""
        countryCode = requireArguments().getString("COUNTRY_CODE") ?: ""
        // A Country parcelable takes precedence over the COUNTRY_ID string.
        if (requireArguments().getParcelable<Country?>("COUNTRY") != null)
            countryId = requireArguments().getParcelable<Country?>("COUNTRY")!!.id
        // This branch runs for newInstanceWithNumber arguments. NUMBER and COUNTRY_ID must be
        // present, or the !! calls throw.
        if (onBoardingCase.isEmpty()) {
            numberTypeId = requireArguments().getInt("NUMBER_TYPE_ID", 0)
            phoneNumber = requireArguments().getString("NUMBER")!!
            setNumber(phoneNumber, false, null)
            countryId = requireArguments().getString("COUNTRY_ID")!!
            areaId = requireArguments().getString("AREA_ID")
            lines = requireArguments().getInt("LINES", 0)
            freeTrials = requireArguments().getBoolean("FREE_TRIALS", false)
        }

        with(binding) {
            // For example, case "D" shows both the pick-another button and the back button, case
            // "B" shows pick-another but hides back, and the number flow shows back only.
            pickAnotherNumberButton.visibility = if (onBoardingCase in listOf("B", "C", "D", "S")) View.VISIBLE else View.GONE
            backButton.visibility = if (onBoardingCase == "B" || onBoardingCase == "C") View.GONE else View.VISIBLE
            backButton.setOnClickListener {
                onBackClicked(it)
            }
            // Dismiss opens the exit dialog. It is offered only when the user has no lines yet.
            dismissButton.visibility = if (lines == 0) View.VISIBLE else View.GONE
            dismissButton.setOnClickListener { onDismissClicked(it) }
            seeAllPlans.setOnClickListener { onSeeAllPlansClicked(it) }
            terms.setOnClickListener { openTerms(it) }
            privacyPolicy.setOnClickListener { openPrivacy(it) }
            pickAnotherNumberButton.setOnClickListener { openNumberSelection(it) }
            // Returns from the full plan list to the short onboarding list.
            backButtonMorePlans.setOnClickListener { showPlansList(this, it) }

            // Every UI change after setup comes through this collector. States not listed fall
            // into the empty else branch and are ignored.
            collectLifecycleFlow(viewModel.state) { state ->
                when (state) {
                    is PlansViewModel.UiState.AllPlans -> showAllPlans(state.plans)
                    is PlansViewModel.UiState.Error -> showError(state.message)
                    is PlansViewModel.UiState.ErrorMessage -> root.showSnackbar(
                        state.message ?: getString(R.string.error)
                    )

                    is PlansViewModel.UiState.NumberAssigned -> setNumber(
                        state.phoneNumber, state.numberProvided, state.offerText
                    )

                    is PlansViewModel.UiState.NumberBought -> goTo.showBoughtNumber(state.number)
                    is PlansViewModel.UiState.PlanSelected -> changePlan(state.oldProductId, state.plan)
                    is PlansViewModel.UiState.SetLoading -> showBaseProgressBar(state.loading)
                    is PlansViewModel.UiState.Subscribed -> onPhoneNumberReceived(
                        state.subscription.phones[0].number
                    )

                    is PlansViewModel.UiState.StatusCode -> root.showSnackbar(
                        state.message
                    )

                    is PlansViewModel.UiState.ThreePlans -> showOnBoardingPlans(state.plans)
                    else -> {}
                }
            }
        }

        // Runs after the collector is registered. Results arrive as AllPlans or ThreePlans states.
        loadPlans()
    }

    private fun loadPlans() {
        val rcManager = RemoteConfigManager
        // The view model is given the remote-config "preselected_plan" value as its billingPeriod
        // before any plans are requested.
        viewModel.billingPeriod = rcManager.getAbValue("preselected_plan")
        // String.toBoolean is true only for "true", ignoring case. Any other remote value,
        // including an empty one, hides that tag.
        abShowTagsValues = ABShowTagsValues(rcManager.getAbValue("should_show_weekly_tag").toBoolean(), rcManager.getAbValue("should_show_monthly_tag").toBoolean(), rcManager.getAbValue("should_show_three_months_tag").toBoolean())
        // The onboarding case decides which set of plans is requested
        when (onBoardingCase) {
            "S", "D" -> viewModel.getGeoPlans(rcManager.getAbValue("ab_plans"), countryId)
            "B", "C" -> viewModel.getOnBoardingPlans(rcManager.getAbValue("ab_plans"), rcManager.getAbValue("single_onboarding_plan"), countryCode)
            else -> viewModel.loadCountryPlans(rcManager.getAbValue("ab_plans"), countryId, numberTypeId, lines, freeTrials)
        }
    }

    /**
     * Logs the device id with the message, for example "abc : timeout", so the failure can be
     * traced per device.
     */
    private fun showError(message: String?) {
        binding.root.showSnackbar(message ?: getString(R.string.error))
        AnalyticsLogger.logPlansSubscribeFailed(requireActivity().deviceId() + " : $message")
    }

    /**
     * A null offerText is stored as an empty string, so the pick-another sheet never receives
     * null.
     */
    private fun setNumber(phone: String, providedNumber: Boolean, offerText: String?) {
        phoneNumber = phone
        numberProvided = providedNumber
        this.offerText = offerText ?: ""
        binding.randomNumber.text = phoneNumberKit.formatPhoneNumber(phoneNumber)
    }

    /**
     * Swaps the short list and header image for the full list and its toolbar, and hides the "see
     * all" link.
     */
    private fun showAllPlans(planList: List<SubscriptionPlan>) {
        val adapter = SubscriptionPlanAdapter(planList, abShowTagsValues, this)
        with(binding) {
            imageLayout.visibility = View.GONE
            plansList.visibility = View.GONE
            allPlansList.visibility = View.VISIBLE
            allPlansList.adapter = adapter
            toolbar.visibility = View.VISIBLE
            seeAllPlans.visibility = View.GONE
            val selectedPlan = viewModel.getSelectedPlan()
            // With no selected plan, or one without a RevenueCat package, the subscribe button
            // keeps whatever state it already had.
            if (selectedPlan == null || selectedPlan.revenueCatPackage == null) return@with
            subscribeButton.visibility = View.VISIBLE
            subscribeButton.setOnClickListener { onAllPlansClicked(selectedPlan, it) }
            subscribeButton.text = if (selectedPlan.has_free_trial) getString(R.string.try_free) else getString(R.string.subscribe)
        }
    }

    /**
     * Unlike showAllPlans, this leaves the visibility of the lists alone. The initial layout or
     * showPlansList decides which list is visible.
     */
    private fun showOnBoardingPlans(planList: List<SubscriptionPlan>) {
        val adapter = SubscriptionPlanAdapter(planList, abShowTagsValues, this)
        with(binding) {
            imageLayout.visibility = View.VISIBLE
            plansList.adapter = adapter
            val selectedPlan = viewModel.getSelectedPlan()
            if (selectedPlan == null || selectedPlan.revenueCatPackage == null) return@with
            subText.visibility = View.VISIBLE
            subscribeButton.visibility = View.VISIBLE
            subscribeButton.setOnClickListener { onOnboardingPlanClicked(selectedPlan, it) }
            subscribeButton.text = if (selectedPlan.has_free_trial) getString(R.string.try_free) else getString(R.string.subscribe)
        }
    }

    /**
     * Replaces the currentPlan product with newPlan. IMMEDIATE_WITHOUT_PRORATION makes the switch
     * take effect at once without crediting unused time. newPlan must have a revenueCatPackage or
     * the !! throws.
     */
    private fun changePlan(currentPlan: String, newPlan: SubscriptionPlan) {
        showBaseProgressBar()
        Purchases.sharedInstance.purchaseWith(
            PurchaseParams.Builder(requireActivity(), newPlan.revenueCatPackage!!)
                .oldProductId(currentPlan)
                .googleProrationMode(GoogleProrationMode.IMMEDIATE_WITHOUT_PRORATION)
                .build(),
            onError = { error, userCancelled ->
                showBaseProgressBar(false)
                binding.root.showSnackbar(
                    if (userCancelled) getString(R.string.purchase_cancelled)
                    else error.message
                )
            },
            onSuccess = { transaction, customerInfo ->
                showBaseProgressBar(false)
                customerInfo.entitlements["secondsms.sub"]?.let {
                    // An inactive or missing entitlement ends the flow silently once the progress
                    // bar is hidden.
                    if (it.isActive) {
                        AnalyticsLogger.logSubscriptionSuccess(newPlan.id)
                        // With no order id the additional number is never requested. purchasePlan
                        // instead sends an empty id.
                        transaction?.orderId?.let {
                            viewModel.buyAdditionalNumber(
                                newPlan.id, it, transaction.purchaseToken, phoneNumber, areaId
                            )
                        }
                    }
                }
            })
    }

    private fun onAllPlansClicked(plan: SubscriptionPlan, view: View) {
        purchaseSelectedPlan(plan)
    }

    /**
     * lines == 0 buys immediately here. Otherwise the view model decides, and may answer with
     * PlanSelected, which leads to changePlan.
     */
    private fun purchaseSelectedPlan(plan: SubscriptionPlan) {
        if (lines == 0) purchasePlan(plan)
        else viewModel.purchasePlan(plan)
    }

    /**
     * The first purchase for a user. On success the server is told through subscribeUser, whose
     * result is expected to come back as a state such as Subscribed.
     */
    private fun purchasePlan(plan: SubscriptionPlan) {
        showBaseProgressBar()
        Purchases.sharedInstance.purchaseWith(
            PurchaseParams.Builder(requireActivity(), plan.revenueCatPackage!!).build(),
            onError = { error, userCancelled ->
                showBaseProgressBar(false)
                binding.root.showSnackbar(
                    if (userCancelled) getString(R.string.purchase_cancelled)
                    else error.message
                )
            },
            onSuccess = { transaction, customerInfo ->
                showBaseProgressBar(false)
                customerInfo.entitlements["secondsms.sub"]?.let {
                    if (it.isActive) {
                        AnalyticsLogger.logSubscriptionSuccess(plan.id)
                        // A missing order id is sent as "". Only a null transaction skips the
                        // report.
                        transaction?.let { t ->
                            viewModel.subscribeUser(
                                plan.id, t.orderId
                                    ?: "", t.purchaseToken, phoneNumber, areaId
                            )
                        }
                    }
                }
            })
    }

    private fun onOnboardingPlanClicked(plan: SubscriptionPlan, view: View) {
        purchaseSelectedPlan(plan)
    }

    /**
     * Needs viewModel.onboarding to be loaded; each !! throws if it is still null. The button is
     * visible only in onboarding cases B, C, D and S.
     */
    private fun openNumberSelection(view: View) {
        AnalyticsLogger.logPickAnotherNumberClick()
        KeyboardUtils.showBottomSheet(PickAnotherNumberSheet.newInstance(
            viewModel.onboarding!!.country_id, viewModel.onboarding!!.country_code,
            viewModel.onboarding!!.country_name, viewModel.onboarding!!.phone_type,
            viewModel.onboarding!!.phone_type_id, numberProvided, phoneNumber, offerText
        ), childFragmentManager)
    }

    private fun openTerms(view: View) {
        requireActivity().openLink("https://company.example/terms-conditions/")
    }

    /**
     * Undoes showAllPlans view by view, then asks the view model to emit the short list again.
     */
    private fun showPlansList(binding: SubscriptionPlansBinding, view: View) {
        binding.toolbar.visibility = View.GONE
        binding.allPlansList.visibility = View.GONE
        binding.seeAllPlans.visibility = View.VISIBLE
        binding.plansList.visibility = View.VISIBLE
        binding.imageLayout.visibility = View.VISIBLE
        viewModel.showThreePlans()
    }

    private fun openPrivacy(view: View) {
        requireActivity().openLink("https://company.example/app-privacy/")
    }

    private fun onSeeAllPlansClicked(view: View) {
        viewModel.showAllPlans()
    }

    private fun onDismissClicked(view: View) {
        showDisclaimerDialog()
    }

    /**
     * Closes the whole host activity, not just this fragment.
     */
    private fun onBackClicked(view: View) {
        requireActivity().finish()
    }

    /**
     * Passes the four number-selection activities and PlansActivity to
     * AndroidApp.finishActivities, so leaving acts on the whole flow rather than one screen.
     */
    private fun closeNumberFlow(view: View) {
        AndroidApp.finishActivities(
            setOf(
                SelectNumberActivity::class.java,
                SelectAreaActivity::class.java,
                SelectCountryActivity::class.java,
                NumberTypeActivity::class.java,
                PlansActivity::class.java
            )
        )
    }

    /**
     * Stores the bought number on the RevenueCat customer before navigating. The Subscribed state
     * passes the first phone of the subscription, so an empty phone list throws there.
     */
    private fun onPhoneNumberReceived(number: String?) {
        Purchases.sharedInstance.setPhoneNumber(number)
        goTo.mainScreen()
    }

    /**
     * The positive action only closes the dialog and keeps the user here. The negative action ends
     * the number flow.
     */
    private fun showDisclaimerDialog() {
        val dialogView = ExitDialogBinding.inflate(LayoutInflater.from(requireActivity()))
        val disclaimerDialog = AlertDialog.Builder(requireActivity()).create()
        disclaimerDialog.setView(dialogView.root)
        dialogView.positiveAction.setOnClickListener { disclaimerDialog.dismiss() }
        dialogView.negativeAction.setOnClickListener { closeNumberFlow(it) }
        // A transparent window background lets the inflated layout's own shape and corners show.
        disclaimerDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        disclaimerDialog.window?.attributes?.windowAnimations = R.style.popup_slide_animation
        disclaimerDialog.show()
    }

    /**
     * Taps on the already-selected plan are ignored. Other taps let the view model mark the new
     * selection.
     */
    override fun onPlanSelected(product: SubscriptionPlan) {
        if (product.selected) return
        viewModel.updatePlans(product)
    }

    companion object {
        /**
         * No ON_BOARDING_CASE is stored, so onBoardingCase stays empty and onViewCreated reads all
         * six keys written here.
         */
        fun newInstanceWithNumber(
            numberType: Int, phoneNumber: String, countryID: String, areaId: String?, lines: Int, freeTrials: Boolean
        ) =
            PlansFragment().apply {
                arguments = Bundle().apply {
                    putInt("NUMBER_TYPE_ID", numberType)
                    putString("NUMBER", phoneNumber)
                    putString("COUNTRY_ID", countryID)
                    putString("AREA_ID", areaId)
                    putInt("LINES", lines)
                    putBoolean("FREE_TRIALS", freeTrials)
                }
            }

        /**
         * Only the Country's id is used. countryCode stays empty.
         */
        fun newInstanceWithCountry(onboardingCase: String, country: Country): PlansFragment {
            return PlansFragment().apply {
                arguments = Bundle().apply {
                    putString("ON_BOARDING_CASE", onboardingCase)
                    putParcelable("COUNTRY", country)
                }
            }
        }

        /**
         * The default empty countryID is passed unchanged to getGeoPlans or loadCountryPlans.
         */
        fun newInstance(onboardingCase: String, countryID: String = ""): PlansFragment {
            return PlansFragment().apply {
                arguments = Bundle().apply {
                    putString("ON_BOARDING_CASE", onboardingCase)
                    putString("COUNTRY_ID", countryID)
                }
            }
        }

        /**
         * Only cases B and C read COUNTRY_CODE; other cases fall back to an empty country id.
         */
        fun newInstanceWithCountryCode(onboardingCase: String, countryCode: String): PlansFragment {
            return PlansFragment().apply {
                arguments = Bundle().apply {
                    putString("ON_BOARDING_CASE", onboardingCase)
                    putString("COUNTRY_CODE", countryCode)
                }
            }
        }
    }
}
