/*
 * Loads the number types for a country from the repository and turns each emitted resource into UI
 * states sent through a channel. The activity collects these states as a flow, where loading,
 * error and success results become LoadingState, ErrorState and SuccessState. Every error path is
 * followed by LoadingState(false), so the progress bar is cleared.
 */
package com.solvetor.secondsms.ui._number_selection_flow.number_type

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solvetor.secondsms.api.Resource
import com.solvetor.secondsms.models.responses.NumberType
import com.solvetor.secondsms.models.responses._base.ResponseList
import com.solvetor.secondsms.ui._number_selection_flow.number_type.NumberTypesViewModel.NumberTypeUiState.ErrorState
import com.solvetor.secondsms.ui._number_selection_flow.number_type.NumberTypesViewModel.NumberTypeUiState.LoadingState
import com.solvetor.secondsms.ui._number_selection_flow.number_type.NumberTypesViewModel.NumberTypeUiState.SuccessState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

@HiltViewModel
class NumberTypesViewModel @Inject constructor(
    private val repository: NumberTypesRepository
) : ViewModel() {

    // output (to view)
    sealed class NumberTypeUiState {
        class LoadingState(val loading: Boolean) : NumberTypeUiState()
        class ErrorState(val message: String?) : NumberTypeUiState()
        class SuccessState(val data: ResponseList<NumberType>) : NumberTypeUiState()
    }

    /**
     * A channel created with no capacity argument is a rendezvous channel, so each send suspends
     * until the collector takes the value. receiveAsFlow hands each value to only one collector.
     */
    private val stateChannel = Channel<NumberTypeUiState>()
    val state = stateChannel.receiveAsFlow()

    // load number types
    fun loadAvailableNumberTypes(countryID: String) {
        viewModelScope.launch {
            // catch only sees exceptions thrown upstream by the repository flow, and it reports
            // them as an ErrorState holding the exception's text.
            repository.getAvailableNumberTypes(countryID)
                .catch { e -> sendErrorAndHideLoading(e.toString()) }
                .collect { resource ->
                    when (resource) {
                        // Loading state
                        is Resource.Loading -> stateChannel.send(LoadingState(true))

                        // Error state
                        is Resource.Error -> sendErrorAndHideLoading(resource.error)

                        // Success state
                        is Resource.Success -> {
                            // hide loading
                            stateChannel.send(LoadingState(false))

                            // When a success carries null data, only LoadingState(false) is sent,
                            // so the screen gets neither a list nor an error.
                            if (resource.data != null) {
                                // show success
                                if (resource.data.success)
                                    stateChannel.send(SuccessState(resource.data))

                                else
                                    sendErrorAndHideLoading(resource.data.message)
                            }
                        }
                    }
                }
        }
    }

    private suspend fun sendErrorAndHideLoading(message: String?) {
        stateChannel.send(ErrorState(message))
        stateChannel.send(LoadingState(false))
    }
}
