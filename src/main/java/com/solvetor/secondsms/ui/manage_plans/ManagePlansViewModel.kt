/*
 * Loads the plans grouped by country from the repository, then attaches RevenueCat packages to
 * each inner plan whose product_id equals a package's product sku. The entry point is
 * checkForFreeTrial, which fetches customer info first and then calls getPlans. Unless fetchOnly
 * is set, it requires an active subscription and records whether the "secondsms.sub" entitlement
 * is in trial. Every result reaches the UI as a PlanState through one channel exposed as uiState.
 * planList is shared by the repository result and every offerings callback.
 */
package com.solvetor.secondsms.ui.manage_plans

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.Logger
import com.solvetor.secondsms.R
import com.solvetor.secondsms.api.Resource
import com.solvetor.secondsms.models.responses.manage_plans.PlansByCountry
import com.revenuecat.purchases.PeriodType
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import com.revenuecat.purchases.getOfferingsWith
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class ManagePlansViewModel(private val repository: ManagePlansRepository) : ViewModel() {


    sealed class PlanState {
        class Success(val plans: List<PlansByCountry>, val trial: Boolean) : PlanState()
        class Loading(val loading: Boolean) : PlanState()
        class Error(val message: String?) : PlanState()
        class Message2(val resId: Int) : PlanState()
    }

    // Set when the active entitlement is in its trial period
    private var loading = false
    private val planList = mutableListOf<PlansByCountry>()
    private val events = Channel<PlanState>()
    /**
     * The channel is rendezvous by default, so each send suspends until a collector of this flow
     * takes the event, and each event goes to only one collector.
     */
    val uiState = events.receiveAsFlow()

    private fun getPlans() {
        viewModelScope.launch {
            val plans = repository.getPlans()
            plans.catch {
                sendErrorAndHideLoading(it.toString())
            }
                .collect {
                    when (it) {
                        is Resource.Loading -> {
                            events.send(PlanState.Loading(true))
                        }
                        is Resource.Error -> {
                            sendErrorAndHideLoading(it.error)
                        }
                        is Resource.Success -> {
                            events.send(PlanState.Loading(false))
                            it.data!!.also {
                                if (!it.success) {
                                    events.send(PlanState.Error(it.message))
                                    return@collect
                                }
                                // Clearing first makes a repeated load replace the list instead of
                                // appending duplicate countries.
                                planList.clear()
                                planList.addAll(it.data)
                                // Each country plan starts its own offerings lookup. Every lookup
                                // that finds packages sends a separate Success carrying the whole
                                // list, so the UI can receive one Success per such country.
                                planList.forEach { plan ->
                                    getPlansFromRevenueCat(plan.offering_identifier)
                                }
                            }
                        }
                        else -> return@collect
                    }
                }
        }
    }

    private fun getPlansFromRevenueCat(offeringIdentifier: String?) {
        viewModelScope.launch {
            if (offeringIdentifier != null) {
                Purchases.sharedInstance.getOfferingsWith({
                    viewModelScope.launch {
                        events.send(PlanState.Error(it.message))
                    }
                }, {
                    val offering = it[offeringIdentifier]
                    // takeIf turns an empty package list into null, so a missing offering and an
                    // empty one both end in the no_subs message.
                    val packages = offering?.availablePackages?.takeIf { it.isNotEmpty() }
                    if (packages != null) {
                        viewModelScope.launch {
                            // A package with sku "a" is stored on every inner plan with product_id
                            // "a" in any country. Inner plans with no matching package keep
                            // whatever package they already had.
                            packages.forEach { rcPackage ->
                                planList.forEach { plan ->
                                    plan.plans.forEach { innerPlan ->
                                        if (innerPlan.product_id == rcPackage.product.sku) {
                                            innerPlan.revenueCatPackage = rcPackage
                                        }
                                    }
                                }
                            }
                            // planList is sent as is, not copied, so a later reload that clears it
                            // also changes the list the UI holds.
                            events.send(PlanState.Success(planList, loading))
                        }
                    } else {
                        viewModelScope.launch {
                            events.send(PlanState.Message2(R.string.no_subs))
                        }
                    }
                })
            } else {
                viewModelScope.launch {
                    events.send(PlanState.Message2(R.string.no_subs))
                }
            }
        }
    }

    private suspend fun sendErrorAndHideLoading(message: String?) {
        // Error is sent before Loading(false), and each send waits for the collector.
        events.send(PlanState.Error(message))
        events.send(PlanState.Loading(false))
    }

    /**
     * With fetchOnly true, the active-subscription check is skipped and the trial flag keeps its
     * previous value.
     */
    fun checkForFreeTrial(fetchOnly: Boolean) {
        Purchases.sharedInstance.getCustomerInfoWith({
            Logger.logDebug(it.message + " " + it.code)
            viewModelScope.launch {
                events.send(PlanState.Error("${it.message} ${it.code}"))
            }
        }, {
            if (fetchOnly) {
                getPlans()
            } else {
                if (it.activeSubscriptions.isEmpty()) {
                    viewModelScope.launch {
                        events.send(PlanState.Message2(R.string.subscription_not_active))
                    }
                } else {
                    // An entitlement whose periodType is TRIAL sets true. Any other type, or a
                    // missing entitlement, sets false.
                    loading =
                        it.entitlements["secondsms.sub"]?.periodType == PeriodType.TRIAL
                    getPlans()
                }
            }
        })
    }
}
