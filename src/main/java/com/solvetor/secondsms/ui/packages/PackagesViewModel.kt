/*
 * Loads top-up packages from the repository, matches them to RevenueCat store packages, and
 * reports progress and results as one-shot State events. getPackages refills the shared packages
 * list, then looks up the RevenueCat offering named in the server response and attaches matching
 * store packages before emitting Loaded. purchasePackage reports a completed purchase to the
 * repository and emits Purchased on success. Failures from the flow, the server body or RevenueCat
 * end as Error events.
 */
package com.solvetor.secondsms.ui.packages

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solvetor.secondsms.R
import com.solvetor.secondsms.api.Resource
import com.solvetor.secondsms.models.responses.packages.TopUpPackage
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class PackagesViewModel(private val repository: PackagesRepository) : ViewModel() {

    /**
     * Shared between getPackages and the RevenueCat callback; Loaded carries this same list
     * object, so a later load changes what earlier receivers hold.
     */
    private val packages = mutableListOf<TopUpPackage>()
    /**
     * A default Channel has no buffer, so each send suspends until the UI receives it, and
     * receiveAsFlow hands each event to only one collector.
     */
    private val events = Channel<State>()
    val state = events.receiveAsFlow()

    sealed class State {
        object Purchased : State()
        class Loaded(val packages: List<TopUpPackage>) : State()
        class Error(val message: String?) : State()
        class Message(@StringRes val messageRes: Int) : State()
        class Loading(val isLoading: Boolean) : State()
    }

    /**
     * A null offering ID from the server becomes the no_subs message instead of a RevenueCat
     * request.
     */
    private fun getPackagesFromRevenueCat(revenueCatOfferingID: String?) {
        if (revenueCatOfferingID == null) {
            viewModelScope.launch { events.send(State.Message(R.string.no_subs)) }
            return
        }
        // The getOfferingsWith callbacks are not suspending, so each send is wrapped in its own
        // launch.
        Purchases.sharedInstance.getOfferingsWith({ error -> viewModelScope.launch { events.send(State.Error(error.message)) } }) { offerings ->
            // An offering without packages is treated like a missing one
            offerings[revenueCatOfferingID]?.availablePackages?.takeIf { it.isNotEmpty() }?.let { availablePackages ->
                viewModelScope.launch {
                    // Example: a server package with product_id "a" and a store package whose sku
                    // is "a" get linked; server packages with no matching sku keep their previous
                    // revenueCatPackage.
                    availablePackages.forEach { pkg ->
                        packages.forEach { myPackage ->
                            if (myPackage.product_id == pkg.product.sku) {
                                myPackage.revenueCatPackage = pkg
                            }
                        }
                    }
                    events.send(State.Loaded(packages))
                }
            } ?: run {
                viewModelScope.launch { events.send(State.Message(R.string.no_subs)) }
            }
        }
    }

    /**
     * Error is sent before Loading(false), so the UI sees the failure before the spinner is
     * hidden.
     */
    private suspend fun sendErrorAndHideLoading(msg: String?) {
        events.send(State.Error(msg))
        events.send(State.Loading(false))
    }

    fun getPackages() {
        viewModelScope.launch {
            repository.getPackages().catch { e ->
                sendErrorAndHideLoading(e.toString())
            }
                .collect { result ->
                    when (result) {
                        is Resource.Loading -> events.send(State.Loading(true))
                        is Resource.Success -> {
                            // Loading(false) is sent before the body is checked, so an
                            // unsuccessful body leads to a second Loading(false) from
                            // sendErrorAndHideLoading.
                            events.send(State.Loading(false))
                            result.data?.let {
                                if (it.success) {
                                    packages.clear()
                                    packages.addAll(it.data!!.packages)
                                    // The RevenueCat lookup starts only after the list is
                                    // refilled, so the matching sees the new server packages.
                                    getPackagesFromRevenueCat(it.data!!.offering_identifier)
                                } else {
                                    sendErrorAndHideLoading(it.message)
                                }
                            }
                        }
                        is Resource.Error -> {
                            sendErrorAndHideLoading(result.error)
                        }
                    }
                }
        }
    }

    /**
     * The three arguments are passed unchanged to the repository.
     */
    fun purchasePackage(planID: String, transactionID: String, purchaseToken: String) {
        viewModelScope.launch {
            repository.purchasePackage(planID, transactionID, purchaseToken).catch { e ->
                sendErrorAndHideLoading(e.toString())
            }
                .collect { result ->
                    when (result) {
                        is Resource.Loading -> events.send(State.Loading(true))
                        is Resource.Success -> {
                            events.send(State.Loading(false))
                            result.data?.let {
                                if (it.success) {
                                    events.send(State.Purchased)
                                } else {
                                    sendErrorAndHideLoading(it.message)
                                }
                            }
                        }
                        is Resource.Error -> {
                            sendErrorAndHideLoading(result.error)
                        }
                    }
                }
        }
    }
}
