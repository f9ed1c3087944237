package com.solvetor.secondsms.ui.plans

import androidx.annotation.StringRes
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
    internal val stateChannel = Channel<UiState>()

    val state: Flow<UiState> = stateChannel.receiveAsFlow()

    var onboarding: OnboardingResponse? = null

    internal val threePlans = mutableListOf<SubscriptionPlan>()
    internal val allPlans = mutableListOf<SubscriptionPlan>()

    private var showingAllPlans = false

    val isShowingAllPlans get() = showingAllPlans

    var billingPeriod: String = "monthly"

    /**
     * The RevenueCat offering whose packages price the plans; the plan collectors set it before
     * packages are requested.
     */
    internal var offeringId = ""

    fun getSelectedPlan(): SubscriptionPlan? {
        // Only the list that is currently shown is searched. If nothing in it is selected, this
        // returns null.
        if (showingAllPlans) {
            for (index in allPlans.indices) {
                if (allPlans[index].selected) {
                    return allPlans[index]
                }
            }
        } else {
            for (index in threePlans.indices) {
                if (threePlans[index].selected) {
                    return threePlans[index]
                }
            }
        }

        return null
    }

    fun showThreePlans() {
        showingAllPlans = false

        viewModelScope.launch {
            stateChannel.send(UiState.ThreePlans(threePlans))
        }
    }

    fun showAllPlans() {
        showingAllPlans = true

        // An empty list, or a null package on the first entry, means offerings have not been
        // attached yet, so they are fetched before the list is shown.
        if (allPlans.firstOrNull()?.revenueCatPackage == null) {
            getPackagesFromRevenueCat(allPlans)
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
            // transactionID fills two of the request's fields; no area is sent as an empty string
            repository.subscribeUser(
                planID,
                transactionID,
                transactionID,
                purchaseToken,
                phoneNumber,
                planCode ?: ""
            )
                .catch { SubscribeErrorHandler(this@PlansViewModel).handleError(it) }
                .collect(SubscribeResultCollector(this@PlansViewModel))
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
            // transactionID fills two of the request's fields; no area is sent as an empty string
            repository.buyAdditionalNumber(
                planID,
                transactionID,
                purchaseToken,
                transactionID,
                phoneNumber,
                planCode ?: ""
            )
                .catch(BuyNumberErrorHandler(this@PlansViewModel))
                .collect(BuyNumberResultCollector(this@PlansViewModel))
        }
    }

    /**
     * With an active subscription, ActiveSubscriptionHandler sends PlanSelected with that
     * subscription's product as the one to replace; without one it reports it as not active.
     */
    fun purchasePlan(plan: SubscriptionPlan) {
        Purchases.sharedInstance.getCustomerInfoWith({ error ->
            viewModelScope.launch(block = SubscriptionErrorHandler(error, this))
        }) { customerInfo ->
            viewModelScope.launch(block = ActiveSubscriptionHandler(customerInfo, this, plan))
        }
    }

    /**
     * Prices plans with the packages of the offering named by offeringId, matched by product id.
     */
    fun getPackagesFromRevenueCat(plans: List<SubscriptionPlan>) {
        Purchases.sharedInstance.getOfferingsWith({ error ->
            viewModelScope.launch {
                PurchaseErrorSubmitter(this@PlansViewModel, error)
            }
        }) { offerings ->
            val packages = offerings[offeringId]?.availablePackages?.takeIf { it.isNotEmpty() }

            // An offering with no packages is treated the same as a missing one.
            viewModelScope.launch {
                if (packages != null) {
                    SubscriptionPlanSync(packages, this@PlansViewModel, plans)
                } else {
                    NoSubscriptionsNotifier(this@PlansViewModel)
                }
            }
        }
    }

    /**
     * The error is sent first, then loading is cleared. Each send waits for a collector.
     */
    internal suspend fun sendErrorAndHideLoading(error: String?) {
        stateChannel.send(UiState.Error(error))
        stateChannel.send(UiState.SetLoading(false))
    }

    /**
     * Reloads the purchased numbers after a number was bought; handlePurchasedNumbers stores them
     * and reports the bought one.
     */
    fun reloadPurchasedNumbers() {
        viewModelScope.launch {
            repository.getPurchasedNumbers()
                .catch { PurchasedNumbersErrorHandler(this@PlansViewModel).handleError(it) }
                .collect(PurchasedNumbersCollector(this@PlansViewModel))
        }
    }

    /**
     * The first phone's id is sent as the bought number; an empty list sends none. Each phone is
     * flattened together with its country and phone_type.
     */
    internal suspend fun handlePurchasedNumbers(list: List<PurchasedNumberByCountry>) {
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

        PurchasedNumbersCache.replace(list, data)

        // The cache is filled before the repository save, and NumberBought is sent only after the
        // save returns.
        repository.savePurchasedNumbers(data)

        data.firstOrNull()?.let { stateChannel.send(UiState.NumberBought(it.id)) }
    }

    fun getGeoPlans(ab_plan_value: String, countryID: String) {
        viewModelScope.launch {
            repository.getGeoPlans(ab_plan_value, countryID)
                .catch(GeoPlansErrorHandler(this@PlansViewModel))
                .collect(GeoPlansResultCollector(this@PlansViewModel))
        }
    }

    fun getOnBoardingPlans(
        abPlans: String,
        plan: String,
        countryCode: String
    ): Job {
        // The Job is returned so the caller can wait for it or cancel it.
        return viewModelScope.launch {
            repository.getPlansForOnBoarding(abPlans, plan, countryCode)
                .catch(OnBoardingErrorHandler(this@PlansViewModel))
                .collect(OnboardingFlowCollector(this@PlansViewModel))
        }
    }

    /**
     * Plans for a chosen number; lines is the user's line count and freeTrials picks the endpoint
     * that offers trials.
     */
    fun loadCountryPlans(
        ab_plan_value: String,
        countryID: String,
        numberTypeId: Int,
        lines: Int,
        freeTrials: Boolean
    ) {
        viewModelScope.launch {
            PlansFetchCoroutine(lines, this@PlansViewModel, ab_plan_value, countryID, numberTypeId, freeTrials)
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
        class SetLoading(val loading: Boolean) : UiState()
        class ThreePlans(val plans: List<SubscriptionPlan>) : UiState()
        class AllPlans(val plans: List<SubscriptionPlan>) : UiState()
        class NumberAssigned(val phoneNumber: String, val numberProvided: Boolean, val offerText: String?) :
            UiState()

        class ErrorMessage(val message: String?) : UiState()
        class StatusCode(@StringRes val message: Int) : UiState()
        class Subscribed(val subscription: SubscriptionResponse) : UiState()
        class Error(val message: String?) : UiState()
        /**
         * oldProductId is the store product id of the active subscription the plan replaces.
         */
        class PlanSelected(val oldProductId: String, val plan: SubscriptionPlan) : UiState()
        class NumberBought(val number: String) : UiState()
    }
}
