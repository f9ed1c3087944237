/*
 * Turns the repository's number-search flow into UiState events sent through a Channel and exposed
 * as state via receiveAsFlow. Each call to getAvailablePhoneNumbers launches a collection in
 * viewModelScope. Loading becomes Loading(true), errors and unsuccessful responses become Error
 * followed by Loading(false), and a successful response becomes Loading(false), Numbers, then
 * Details.
 */
package com.solvetor.secondsms.ui._number_selection_flow.number

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solvetor.secondsms.api.Resource
import com.solvetor.secondsms.models.responses.NumberDetails
import com.solvetor.secondsms.models.responses.PhoneNumber
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class SelectNumberViewModel(private val repository: PhoneNumbersRepository) : ViewModel() {
    sealed class UiState {
        class Error(val message: String?) : UiState()
        class Loading(val loading: Boolean) : UiState()
        class Numbers(val data: List<PhoneNumber>) : UiState()
        class Details(val data: NumberDetails) : UiState()
    }

    /**
     * A rendezvous Channel: each send suspends until a collector takes the event, and
     * receiveAsFlow gives each event to only one collector, so events are not replayed.
     */
    private val stateChannel = Channel<UiState>()
    private val stateFlow = stateChannel.receiveAsFlow()
    val state: Flow<UiState>
        get() = stateFlow

    fun
            getAvailablePhoneNumbers(countryID: String, type: Int, areaID: String, ab_plans: String) {
        viewModelScope.launch {
            repository.getAvailablePhoneNumbers(countryID, type, areaID, ab_plans)
                .catch { e -> sendErrorAndHideLoading(e.toString()) }
                .collect {
                    when (it) {
                        is Resource.Loading -> {
                            stateChannel.send(UiState.Loading(true))
                        }
                        is Resource.Error -> sendErrorAndHideLoading(it.error)
                        is Resource.Success -> {
                            stateChannel.send(UiState.Loading(false))
                            // A Success with null data ends handling after Loading(false), and no
                            // error is sent.
                            val data = it.data ?: return@collect
                            if (!data.success) {
                                sendErrorAndHideLoading(data.message)
                                return@collect
                            }
                            stateChannel.send(UiState.Numbers(data.data!!.availableNumbers))
                            stateChannel.send(UiState.Details(data.data!!.number_details))
                        }
                    }
                }
        }
    }

    private
    /**
     * Error is sent before Loading(false), so the UI gets the message before the spinner is
     * hidden; the catch path also uses this, passing the exception's toString as the message.
     */
    suspend fun sendErrorAndHideLoading(message: String?) {
        stateChannel.send(UiState.Error(message))
        stateChannel.send(UiState.Loading(false))
    }
}
