/*
 * Loads areas from the repository and turns each Resource emission into UiState events, which are
 * sent through a Channel and exposed as a flow for the activity to collect. A successful response
 * produces two events: the area list and the number details. A failure produces an Error event
 * followed by a Loading(false) event.
 */
package com.solvetor.secondsms.ui._number_selection_flow.area

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solvetor.secondsms.api.Resource
import com.solvetor.secondsms.models.responses.Area
import com.solvetor.secondsms.models.responses.NumberDetails
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SelectAreaViewModel @Inject constructor(
    private val repository: AreaRepository
) : ViewModel() {

    /**
     * Loading(true) and Loading(false) switch the progress indicator on and off. An Error may
     * carry no message.
     */
    sealed class UiState {
        class Loading(val loading: Boolean) : UiState()
        class Error(val message: String?) : UiState()
        class AreasLoaded(val data: List<Area>) : UiState()
        class NumberDetailsLoaded(val data: NumberDetails) : UiState()
    }

    /**
     * A Channel built with no capacity is a rendezvous channel, so each send suspends until the
     * collector takes the event. Each event reaches only one collector and is not replayed.
     */
    private val events = Channel<UiState>()
    val eventFlow = events.receiveAsFlow()

    /**
     * The error is sent before Loading(false), so the progress indicator hides after the message
     * has been queued.
     */
    private suspend fun sendErrorAndHideLoading(message: String?) {
        events.send(UiState.Error(message))
        events.send(UiState.Loading(false))
    }

    fun getAvailableAreas(
        countryID: String,
        numberTypeId: Int,
        ab_plans: String
    ) {
        // The work runs in viewModelScope and stops when the view model is cleared. Each call
        // starts a separate collection.
        viewModelScope.launch {
            // The catch step only handles exceptions thrown by the upstream repository flow,
            // reporting them through the exception's toString.
            repository.getAvailableAreas(
                countryID,
                numberTypeId,
                ab_plans,
            )
                .catch { sendErrorAndHideLoading(it.toString()) }
                .collect { res ->
                    when (res) {
                        is Resource.Loading -> events.send(UiState.Loading(true))
                        is Resource.Error   -> sendErrorAndHideLoading(res.error)
                        is Resource.Success -> {
                            // Progress is hidden first, even when the response body later reports
                            // failure.
                            events.send(UiState.Loading(false))
                            // If the body is null, only Loading(false) is sent and no error event
                            // follows.
                            res.data?.let { r ->
                                if (r.success)
                                {
                                    // The !! throws if success is true but data is null. Areas are
                                    // sent before the number details.
                                    events.send(UiState.AreasLoaded(r.data!!.areas))
                                    events.send(UiState.NumberDetailsLoaded(r.data!!.number_details))
                                }
                                else
                                    sendErrorAndHideLoading(r.message)
                            }
                        }
                    }
                }
        }
    }
}
