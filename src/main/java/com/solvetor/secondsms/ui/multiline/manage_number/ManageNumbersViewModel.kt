/*
 * Drives a screen that lists purchased phone numbers grouped by country and lets the user delete
 * or rename a number or make it the default. getAllPurchasedNumbers mirrors the repository's
 * observed numbers into `numbers` and emits a Loaded list of country headers, each followed by
 * that country's numbers. The other actions collect repository flows and turn Resource Loading,
 * Error and Success into UiState events on one channel. Rename and default selection read
 * `numbers` to write local changes, so they have no local effect until the observer has filled it.
 */
package com.solvetor.secondsms.ui.multiline.manage_number

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.Logger
import app.core.PurchasedNumbersCache
import com.solvetor.secondsms.R
import com.solvetor.secondsms.api.Resource
import com.solvetor.secondsms.models.manage_numbers.CountryObject
import com.solvetor.secondsms.models.manage_numbers.ManageNumbersObject
import com.solvetor.secondsms.models.manage_numbers.NumberObject
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import com.revenuecat.purchases.getOfferingsWith
import contacts.PurchasedPhoneNumber
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class ManageNumbersViewModel(
    private val repository: ManageNumbersRepository
) : ViewModel() {

    /**
     * Each value is a one-off event. Loading carries a flag so the same type both shows and hides
     * the spinner, and Message2 carries a string resource id rather than text.
     */
    sealed class UiState {
        class Loading(val isLoading: Boolean) : UiState()
        class Loaded(val data: List<ManageNumbersObject>) : UiState()
        object Success : UiState()
        class Error(val message: String?) : UiState()
        class DowngradePlan(
            val plan: Package,
            val currentSKU: String,
            val phoneID: String
        ) : UiState()

        class Message2(val messageResId: Int) : UiState()
    }

    val uiState: Flow<UiState>
    /**
     * A default Channel has no buffer, so each send suspends until the screen receives it. Through
     * receiveAsFlow each event goes to only one collector.
     */
    private val eventChannel = Channel<UiState>()

    /**
     * Holds the last list emitted by observeNumbers and is empty until then. deleteNumber,
     * renamePhone and selectPhoneAsDefault read it.
     */
    val numbers = mutableListOf<PurchasedPhoneNumber>()

    init {
        uiState = eventChannel.receiveAsFlow()
    }

    /**
     * Writes back every cached number with selected true only where its id matches. For example,
     * ids a, b and c with phoneId b are saved as false, true, false.
     */
    private suspend fun updateSelectedPhones(phoneId: String) {
        repository.saveNumbers(numbers.map {
            it.copy(
                selected = it.id == phoneId
            )
        })
    }

    /**
     * Returns without sending any event when the cache knows no country for the phone.
     */
    private fun findPlanToDowngradeTo(currentSku: String, phoneIdToDelete: String) {
        val country = PurchasedNumbersCache.findCountryByPhoneId(phoneIdToDelete)
            ?: return

        // The SDK callbacks are not suspend functions, so each one launches a coroutine in
        // viewModelScope in order to send on the channel.
        Purchases.sharedInstance.getOfferingsWith({ error ->
            viewModelScope.launch {
                eventChannel.send(UiState.Error(error.message))
            }
        }, { offerings ->
            viewModelScope.launch {

                // A missing offering and an offering with no packages are both reported as
                // Message2(R.string.error).
                val availablePackages = offerings[country.offering_identifier]
                    ?.availablePackages
                    ?.takeIf { it.isNotEmpty() }
                    ?: kotlin.run {
                        eventChannel.send(UiState.Message2(R.string.error))
                        // Ends only this coroutine. It makes the run block's type Nothing, so
                        // availablePackages is a non-null list.
                        return@launch
                    }

                // Every package whose sku equals the country's downgrade product sends its own
                // DowngradePlan. No match sends nothing, and two matches send two events.
                availablePackages.forEach {
                    if (it.product.sku == country.downgrade_to_product_id) {
                        eventChannel.send(
                            UiState.DowngradePlan(
                                plan = it,
                                currentSku,
                                phoneIdToDelete
                            )
                        )
                    }
                }
            }
        })
    }

    /**
     * Lists follow the map's key order. From groupNumbersByCountry that is order of first
     * appearance, so [US1, CA1, US2] becomes [US header, US1, US2, CA header, CA1].
     */
    private suspend fun emitCountries(numbersGroupedByCountry: Map<String, Set<PurchasedPhoneNumber>>) {
        val uiList = mutableListOf<ManageNumbersObject>()

        numbersGroupedByCountry.keys.forEach { country ->
            uiList.add(CountryObject(country))

            // The non-null assertion holds because each key comes from the same map.
            numbersGroupedByCountry[country]!!.forEach { item ->
                uiList.add(
                    NumberObject(item)
                )
            }
        }

        eventChannel.send(UiState.Loaded(uiList))
    }

    private suspend fun groupNumbersByCountry(numbers: List<PurchasedPhoneNumber>) {
        // mutableMapOf keeps insertion order, which fixes the order of the country headers.
        val groupedByCountry =
            mutableMapOf<String, MutableSet<PurchasedPhoneNumber>>() // country is the key

        for (item in numbers) {
            val countryKeyFound = item.country
            if (groupedByCountry.containsKey(countryKeyFound)) {
                groupedByCountry[countryKeyFound]!!.add(item)
            } else {
                // Numbers are kept in sets, so entries that are equal under equals appear only
                // once within a country.
                groupedByCountry[countryKeyFound] = mutableSetOf(item)
            }
        }

        emitCountries(groupedByCountry)
    }

    /**
     * The error is sent before the spinner is hidden, and each send waits for the screen to
     * receive it.
     */
    private suspend fun sendErrorAndHideLoading(message: String?) {
        eventChannel.send(UiState.Error(message))
        eventChannel.send(UiState.Loading(false))
    }

    fun checkForActiveSubscriptions(phoneIdToDelete: String) {
        // Only the first active subscription, in the set's iteration order, is used as the current
        // SKU. An empty set yields the subscription_not_active message instead.
        Purchases.sharedInstance.getCustomerInfoWith({ error ->
            viewModelScope.launch {
                Logger.logDebug("${error.message} ${error.code}")
                eventChannel.send(UiState.Error(error.message))
            }
        }, { purchaserInfo ->
            viewModelScope.launch {
                if (purchaserInfo.activeSubscriptions.isNotEmpty()) {
                    findPlanToDowngradeTo(
                        currentSku = purchaserInfo.activeSubscriptions.first(),
                        phoneIdToDelete
                    )
                } else {
                    eventChannel.send(UiState.Message2(R.string.subscription_not_active))
                }
            }
        })
    }

    fun deleteNumber(id: String) {
        // catch handles only exceptions thrown by the repository flow. Resource.Error is a normal
        // emission and is handled in the when below.
        viewModelScope.launch {
            repository.deleteNumber(id)
                .catch { sendErrorAndHideLoading(it.toString()) }
                .collect {
                    when (it) {
                        is Resource.Loading -> {
                            eventChannel.send(UiState.Loading(true))
                        }

                        is Resource.Error -> {
                            sendErrorAndHideLoading(it.error)
                        }

                        is Resource.Success -> {
                            eventChannel.send(UiState.Loading(false))

                            // The non-null assertion assumes every Resource.Success carries data.
                            // A false success flag becomes an Error event carrying the server's
                            // message.
                            it.data!!.run {
                                // The deleted number also leaves the local table the list shows.
                                if (this.success) repository.saveNumbers(numbers.filter { n -> n.id != id })
                                eventChannel.send(
                                    if (this.success) {
                                        UiState.Success
                                    } else {
                                        UiState.Error(this.message)
                                    }
                                )
                            }
                        }
                    }
                }
        }
    }

    fun getAllPurchasedNumbers() {
        viewModelScope.launch {
            repository.observeNumbers()
                .collect { numbers ->
                    this@ManageNumbersViewModel.numbers.clear()
                    // The label is needed because the lambda parameter shadows the property.
                    // Clearing and refilling keeps the same list instance that the other methods
                    // read.
                    this@ManageNumbersViewModel.numbers.addAll(numbers)

                    groupNumbersByCountry(numbers)
                }
        }
    }

    fun renamePhone(id: String, newName: String) {
        viewModelScope.launch {
            repository.renamePhone(id, newName)
                .catch { sendErrorAndHideLoading(it.toString()) }
                .collect {
                    when (it) {
                        is Resource.Loading -> {
                            eventChannel.send(UiState.Loading(isLoading = true))
                        }

                        is Resource.Error -> {
                            sendErrorAndHideLoading(it.error)
                        }

                        is Resource.Success -> {
                            eventChannel.send(UiState.Loading(isLoading = false))

                            // If the id is not in the cached list, the server rename still
                            // succeeds but nothing is written locally.
                            it.data!!.run {
                                if (this.success) {
                                    // The local name changes only after the server confirms, and
                                    // no Success event is sent; the change appears through
                                    // observeNumbers.
                                    // The local row is found by its number.
                                    numbers.find { n -> n.id == id }?.let { n -> repository.updatePhoneName(n.number, newName) }
                                } else {
                                    eventChannel.send(UiState.Error(this.message))
                                }
                            }
                        }
                    }
                }
        }
    }

    fun selectPhoneAsDefault(id: String) {
        viewModelScope.launch {
            repository.selectPhoneAsDefault(id)
                .catch { sendErrorAndHideLoading(it.toString()) }
                .collect {
                    when (it) {
                        is Resource.Loading -> {
                            eventChannel.send(UiState.Loading(isLoading = true))
                        }

                        is Resource.Error -> {
                            sendErrorAndHideLoading(it.error)
                        }

                        is Resource.Success -> {
                            eventChannel.send(UiState.Loading(isLoading = false))

                            // Success only rewrites the cached numbers with new selected flags and
                            // sends no Success event. A false flag sends an Error carrying the
                            // server's message.
                            it.data!!.run {
                                if (this.success) {
                                    updateSelectedPhones(id)
                                } else {
                                    eventChannel.send(UiState.Error(this.message))
                                }
                            }
                        }
                    }
                }
        }
    }
}
