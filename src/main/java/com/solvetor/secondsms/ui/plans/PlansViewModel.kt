package com.solvetor.secondsms.ui.plans

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.PurchasedNumbersCache
import com.solvetor.secondsms.models.responses.OnboardingResponse
import com.solvetor.secondsms.models.responses.purchase_number.PurchasedNumberByCountry
import com.solvetor.secondsms.models.responses.settings.SubscriptionPlan
import com.solvetor.secondsms.models.responses.subscription.SubscriptionResponse
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import com.revenuecat.purchases.getOfferingsWith
import contacts.PurchasedPhoneNumber
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class PlansViewModel(val repository: PlansRepository) : ViewModel() {

    /**
     * This is a rendezvous channel, so each send suspends until a collector receives it. Every
     * value goes to only one collector of state. That is why sends run inside launched coroutines
     * and not on the caller's thread.
     */
    private val stateChannel = Channel<UiState>()

    val state: Flow<UiState> = stateChannel.receiveAsFlow()

    var onboarding: OnboardingResponse? = null

    private val threePlans = mutableListOf<SubscriptionPlan>()
    private val allPlans = mutableListOf<SubscriptionPlan>()

    private var showingAllPlans = false

    val isShowingAllPlans get() = showingAllPlans

    var billingPeriod: String = "monthly"

    private var offeringId = ""

    fun getSelectedPlan(): SubscriptionPlan? {
        // Only the list that is currently shown is searched. If nothing in it is selected, this
        // returns null.
        if (showingAllPlans) {
            for (plan in allPlans.indices) {
                if (allPlans[plan].selected) {
                    return allPlans[plan]
                }
            }
        } else {
            for (plan in threePlans.indices) {
                if (threePlans[plan].selected) {
                    return threePlans[plan]
                }
            }
        }

        return null
    }

    fun show3plans() {
        showingAllPlans = false

        viewModelScope.launch {
            stateChannel.send(UiState.ThreePlans(threePlans))
        }
    }

    fun showAllPlans() {
        showingAllPlans = true

        // Expects allPlans to hold at least one plan. A null package on the first entry means
        // offerings have not been attached yet, so they are fetched before the list is shown.
        if (allPlans[0].revenueCatPackage == null) {
            fetchOfferings(allPlans)
        } else {
            viewModelScope.launch {
                stateChannel.send(UiState.AllPlans(allPlans))
            }
        }
    }

    fun subscribeUser(
        planID: String,
        transactionID: String,
        purchaseToken: String,
        phoneNumber: String,
        planCode: String?
    ) {
        viewModelScope.launch {
            // transactionID fills two of the request's fields
            repository.subscribe(
                planID,
                transactionID,
                transactionID,
                purchaseToken,
                phoneNumber,
                planCode
            )
                .catch {
                    sendErrorAndHideLoading("Error occurred while subscribing the user")
                }
                .collect {
                    when {
                        // A 500 response is shown as a maintenance message and also clears
                        // loading. Any other non-200 code is passed through as StatusCode for the
                        // screen to handle.
                        it.code() == 500 -> {
                            sendErrorAndHideLoading("We're currently unable to process your request. Rest assured, your order will be processed as soon as we finish our maintenance process.")
                        }

                        it.code() != 200 -> {
                            stateChannel.send(UiState.StatusCode(it.code()))
                        }

                        else -> {
                            // A 200 response with no body reports the HTTP message. Otherwise the
                            // purchased numbers are stored before Subscribed is sent.
                            it.body()?.let { data ->
                                handlePurchasedNumbers(data.number_data)
                                stateChannel.send(UiState.Subscribed(data))
                            } ?: stateChannel.send(UiState.ErrorMessage(it.message()))
                        }
                    }
                }
        }
    }

    fun updatePlans(plan: SubscriptionPlan) {
        viewModelScope.launch {
            if (showingAllPlans) {
                val newList = mutableListOf<SubscriptionPlan>()

                allPlans.forEach { p ->
                    when {
                        // The check for the current selection comes first, so tapping the plan
                        // that is already selected leaves no plan selected. For example, with
                        // plans A (selected), B and C, tapping B gives A off and B on, but tapping
                        // A gives all three off.
                        p.selected -> {
                            newList.add(p.copy(selected = false))
                        }

                        p.id == plan.id -> {
                            newList.add(p.copy(selected = true))
                        }

                        else -> {
                            newList.add(p)
                        }
                    }
                }

                // The list keeps the same instance and its contents are replaced, so the lists
                // already sent in earlier states also show the new contents.
                allPlans.clear()
                allPlans.addAll(newList)

                stateChannel.send(UiState.AllPlans(allPlans))
            } else {
                val newList = mutableListOf<SubscriptionPlan>()

                threePlans.forEach { p ->
                    when {
                        p.selected -> {
                            newList.add(p.copy(selected = false))
                        }

                        p.id == plan.id -> {
                            newList.add(p.copy(selected = true))
                        }

                        else -> {
                            newList.add(p)
                        }
                    }
                }

                threePlans.clear()
                threePlans.addAll(newList)

                stateChannel.send(UiState.ThreePlans(threePlans))
            }
        }
    }

    fun buyAdditionalNumber(
        planID: String,
        transactionID: String,
        purchaseToken: String,
        phoneNumber: String,
        planCode: String?
    ) {

        viewModelScope.launch {
            // transactionID fills two of the request's fields
            repository.buyNumber(
                planID,
                transactionID,
                purchaseToken,
                transactionID,
                phoneNumber,
                planCode
            )
                .catch {
                    sendErrorAndHideLoading("Error occurred while assigning number")
                }
                .collect {
                    when {
                        // Status codes are handled the same way as in subscribeUser.
                        it.code() == 500 -> {
                            sendErrorAndHideLoading("We're currently unable to process your request. Rest assured, your order will be processed as soon as we finish our maintenance process.")
                        }

                        it.code() != 200 -> {
                            stateChannel.send(UiState.StatusCode(it.code()))
                        }

                        else -> {
                            it.body()?.let { data ->
                                handlePurchasedNumbers(data.number_data)
                                stateChannel.send(UiState.Subscribed(data))
                            } ?: stateChannel.send(UiState.ErrorMessage(it.message()))
                        }
                    }
                }
        }
    }

    fun purchasePlan(plan: SubscriptionPlan) {
        // The loading indicator is turned on only after this check finds no active entitlements. A
        // plan without a package turns loading on but sends no PlanSelected.
        Purchases.sharedInstance.getCustomerInfoWith({ error ->
            viewModelScope.launch {
                stateChannel.send(UiState.Error("Failed to fetch customer info: ${error.message}"))
            }
        }) { purchaserInfo ->
            viewModelScope.launch {
                // Any active entitlement blocks a new purchase, whichever plan it belongs to.
                if (purchaserInfo.entitlements.active.isNotEmpty()) {
                    stateChannel.send(UiState.Error("You already have an active subscription."))
                    return@launch
                }

                stateChannel.send(UiState.SetLoading(true))

                plan.revenueCatPackage?.let { p ->
                    stateChannel.send(UiState.PlanSelected(p.product.id, plan))
                }
            }
        }
    }

    private fun fetchOfferings(plans: List<SubscriptionPlan>) {
        val allPlansCopy = mutableListOf<SubscriptionPlan>()

        allPlansCopy.addAll(plans)

        Purchases.sharedInstance.getOfferingsWith({ error ->
            viewModelScope.launch {
                sendErrorAndHideLoading(error.message)
            }
        }) { offerings ->
            val offering = offerings[offeringId]
            val packages = offering?.availablePackages?.takeIf { it.isNotEmpty() }

            // An offering with no packages is treated the same as a missing one, so both lead to
            // the "not found" error.
            if (packages != null) {
                viewModelScope.launch {
                    // Packages are matched to plans by position: package 0 goes to plan 0, and so
                    // on. The package list must not be longer than the plan list. The plans are
                    // changed in place through apply, so the objects passed in get the package
                    // too.
                    val plansList = packages.asSequence()
                        .mapIndexed { index, data ->
                            allPlansCopy[index].apply {
                                revenueCatPackage = data
                            }
                        }
                        .toList()

                    allPlans.clear()
                    allPlans.addAll(plansList)

                    stateChannel.send(
                        UiState.AllPlans(plansList)
                    )
                }
            } else {
                viewModelScope.launch {
                    sendErrorAndHideLoading("Subscription not found in play store")
                }
            }
        }
    }

    /**
     * The error is sent first, then loading is cleared. Each send waits for a collector.
     */
    private suspend fun sendErrorAndHideLoading(error: String?) {
        stateChannel.send(UiState.Error(error))
        stateChannel.send(UiState.SetLoading(false))
    }

    private fun getPurchasedNumbers() {
        viewModelScope.launch {
            repository.getPurchasedNumbers()
                .catch {
                    it.printStackTrace()
                }
                .collect {
                    // The first group marked has_current_number supplies the number. If there is
                    // no such group, nothing is sent.
                    val phoneNumber = it.find { it.has_current_number }?.current_phone

                    if (phoneNumber != null) {
                        stateChannel.send(
                            UiState.NumberAssigned(
                                phoneNumber.number,
                                phoneNumber.number_selected,
                                phoneNumber.name,
                            )
                        )
                    }
                }
        }
    }

    /**
     * list must give at least one phone, because the first phone's id is sent as the bought
     * number. Each phone is flattened together with its country and phone_type.
     */
    private suspend fun handlePurchasedNumbers(list: List<PurchasedNumberByCountry>) {
        val data = list.flatMap { item ->
            item.phones.map {
                PurchasedPhoneNumber(
                    it.id,
                    item.country,
                    item.phone_type,
                    it.number,
                    it.name,
                    it.current
                )
            }
        }

        // The cache is only added to here, never cleared, so repeated purchases add to what it
        // already holds.
        PurchasedNumbersCache.countries.addAll(list)
        PurchasedNumbersCache.numbers.addAll(data)

        // The cache is filled before the repository save, and NumberBought is sent only after the
        // save returns.
        repository.savePurchasedNumbers(data)

        stateChannel.send(UiState.NumberBought(data.first().id))
    }

    fun getGeoPlans(ab_plan_value: String, countryID: String) {
        viewModelScope.launch {
            repository.getGeoPlans(ab_plan_value, countryID)
                .catch {
                    stateChannel.send(UiState.StatusCode(500))
                }
                .collect {
                    // billingPeriod is read when the response arrives. Any value other than
                    // "monthly" picks the quarterly list.
                    if (it.isSuccessful) {
                        it.body()?.let { data ->
                            stateChannel.send(
                                if (billingPeriod == "monthly") {
                                    UiState.ThreePlans(data.monthlyPlans)
                                } else {
                                    UiState.ThreePlans(data.quaterlyPlans)
                                }
                            )
                            // The three-plan state is sent first. Offerings for the full list are
                            // then fetched in the background, and the AllPlans state comes later
                            // from that callback.
                            fetchOfferings(data.allPlans)
                        } ?: stateChannel.send(UiState.ErrorMessage(it.message()))
                    } else {
                        stateChannel.send(UiState.ErrorMessage(it.message()))
                    }
                }
        }
    }

    fun getOnBoardingPlans(
        abPlans: String,
        plan: String,
        countryCode: String
    ): Job {
        // The Job is returned so the caller can wait for it or cancel it.
        return viewModelScope.launch {
            repository.getOnboardingPlans(abPlans, plan, countryCode)
                .catch {
                    stateChannel.send(UiState.StatusCode(500))
                }
                .collect {
                    if (it.isSuccessful) {
                        it.body()?.let { data ->
                            onboarding = data
                            stateChannel.send(
                                if (billingPeriod == "monthly") {
                                    UiState.ThreePlans(data.monthlyPlans)
                                } else {
                                    UiState.ThreePlans(data.quaterlyPlans)
                                }
                            )
                            fetchOfferings(data.allPlans)

                            if (data.has_current_number) {
                                // The number is shown with a "+1 " prefix. A missing name is shown
                                // as "-".
                                stateChannel.send(UiState.NumberAssigned("+1 ${data.current_number.number}", true, data.current_number.name ?: "-"))
                            }
                        } ?: stateChannel.send(UiState.ErrorMessage(it.message()))
                    } else {
                        stateChannel.send(UiState.ErrorMessage(it.message()))
                    }
                }
        }
    }

    fun loadPlans(
        ab_plan_value: String,
        countryID: String,
        selectedIndex: Int,
        delayMillis: Int,
        showAll: Boolean
    ) {
        viewModelScope.launch {
            // The delay runs first, then getGeoPlans starts its own coroutine and returns right
            // away.
            delay(delayMillis.toLong())
            getGeoPlans(ab_plan_value, countryID)
            (if (showAll) allPlans else threePlans).getOrNull(selectedIndex)?.let { updatePlans(it) }
        }
    }

    sealed class UiState {
        class SetLoading(val value: Boolean) : UiState()
        class ThreePlans(val plans: List<SubscriptionPlan>) : UiState()
        class AllPlans(val plans: List<SubscriptionPlan>) : UiState()
        class NumberAssigned(val number: String, val selected: Boolean, val name: String?) :
            UiState()

        class ErrorMessage(val message: String?) : UiState()
        class StatusCode(val code: Int) : UiState()
        class Subscribed(val data: SubscriptionResponse) : UiState()
        class Error(val message: String?) : UiState()
        /**
         * sku is the store product id of the chosen plan's package.
         */
        class PlanSelected(val sku: String, val selectedPlan: SubscriptionPlan) : UiState()
        class NumberBought(val numberID: String) : UiState()
    }
}
