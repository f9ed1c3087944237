/*
 * Fetches the user's purchased numbers through the repository and flattens a successful response
 * into PurchasedPhoneNumber rows. It then pushes those rows to the subscriber attributes, the
 * in-memory cache and the database. Thrown exceptions and responses with success false become
 * ShowMessage events that the UI reads from state.
 */
package com.solvetor.secondsms.ui._main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.PurchasedNumbersCache
import com.solvetor.secondsms.api.Resource
import com.solvetor.secondsms.models.responses._base.ResponseList
import com.solvetor.secondsms.models.responses.purchase_number.PurchasedNumberByCountry
import com.revenuecat.purchases.Purchases
import contacts.PurchasedPhoneNumber
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class MainViewModel(
    private val repository: PurchasedNumberRepository
) : ViewModel() {

    /**
     * Channel() with no capacity is a rendezvous channel, so each send suspends until a collector
     * of state takes the event, and receiveAsFlow hands every event to only one collector.
     */
    private val events = Channel<UiEvent>()

    val state: Flow<UiEvent> = events.receiveAsFlow()

    fun loadPurchasedNumbers(t: Int) {
        viewModelScope.launch {
            // The flow is cold, so the request starts only when collect runs here, and catch turns
            // an upstream exception into a message built from its toString.
            repository.fetchPurchasedNumbers(t)
                .catch { throwable ->
                    events.send(UiEvent.ShowMessage(throwable.toString()))
                }
                .collect { resource ->
                    handleResource(resource)
                }
        }
    }

    private suspend fun handleResource(resource: Resource<ResponseList<PurchasedNumberByCountry>>) {
        when (resource) {
            is Resource.Error -> events.send(UiEvent.ShowMessage(resource.error))

            is Resource.Loading -> Unit

            is Resource.Success -> {
                // A Success with null data sends nothing, just like Loading.
                resource.data?.let { response ->
                    if (response.success) {
                        syncNumbers(response.data)
                    } else {
                        events.send(UiEvent.ShowMessage(response.message))
                    }
                }
            }
        }
    }

    private suspend fun syncNumbers(list: List<PurchasedNumberByCountry>) {
        // An empty list only clears the stored rows and returns, so the attribute and cache steps
        // below are not reached.
        if (list.isEmpty()) {
            repository.clearNumbers()
            return
        }

        // Flattens the per-country groups; for example, groups of one and two phones give three
        // rows, each tagged with its group's country and phone type.
        val numbers = list.flatMap { phone ->
            phone.phones.map { number ->
                PurchasedPhoneNumber(
                    id = number.id,
                    country = phone.country,
                    type = phone.phone_type,
                    number = number.number,
                    name = number.name,
                    selected = number.current,
                )
            }
        }

        // The second purchased number is reported as a custom subscriber attribute
        Purchases.sharedInstance.run {
            // With three or more numbers no branch matches, and the attributes are left as they
            // were.
            when (numbers.size) {
                0 -> {
                    setPhoneNumber("")
                    setAttributes(mapOf("Phone_2" to ""))
                }
                1 -> {
                    setPhoneNumber(numbers[0].number)
                    setAttributes(mapOf("Phone_2" to ""))
                }
                2 -> {
                    setPhoneNumber(numbers[0].number)
                    setAttributes(mapOf("Phone_2" to numbers[1].number))
                }
            }
        }

        // The cache is replaced, so loading twice leaves each number in it once.
        PurchasedNumbersCache.replace(list, numbers)
        repository.savePurchasedNumbers(numbers)
    }

    sealed class UiEvent {
        class ShowMessage(val message: String?) : UiEvent()
    }

}
