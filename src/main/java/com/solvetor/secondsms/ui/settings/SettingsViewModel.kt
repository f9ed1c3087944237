/*
 * Turns the repository's settings, selected-number and rename flows into one-shot UI events, all
 * sent through one channel that the screen reads as eventsFlow. Each public method launches its
 * own coroutine in viewModelScope. fetchSettings and renamePhone map Resource states onto loading,
 * error and result events, and a failure hides the loading indicator after reporting the error. A
 * flag drops overlapping fetchSettings calls until the current request ends.
 */
package com.solvetor.secondsms.ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solvetor.secondsms.api.Resource
import com.solvetor.secondsms.models.responses.settings.Settings
import contacts.PurchasedPhoneNumber
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class SettingsViewModel(private val repository: SettingsRepository) : ViewModel() {

    sealed class UiState {
        class LoadingState(val loading: Boolean) : UiState()
        class ErrorState(val message: String?) : UiState()
        object RenameDone : UiState()
        class NumberSelected(val number: PurchasedPhoneNumber?) : UiState()
        class SettingsLoaded(val settings: Settings) : UiState()
    }

    // Prevents starting another settings request while one is still pending
    private var settingsRequested = false
    /**
     * A default Channel has no buffer, so each send suspends until the collector takes the event;
     * events arrive in order and are consumed once rather than replayed.
     */
    private val events = Channel<UiState>()
    val eventsFlow: Flow<UiState> = events.receiveAsFlow()

    /**
     * Shared by the catch and Resource.Error paths of both requests: the error goes out first,
     * then loading is switched off.
     */
    private suspend fun sendErrorAndHideLoading(message: String?) {
        events.send(UiState.ErrorState(message))
        events.send(UiState.LoadingState(false))
    }

    fun fetchSelectedPurchasedNumber() {
        viewModelScope.launch {
            // This collector stays active as long as the repository flow keeps emitting; calling
            // the method again adds another collector, and a null number is passed on as
            // NumberSelected(null).
            repository.observeSelectedNumber().collect {
                events.send(UiState.NumberSelected(it))
            }
        }
    }

    fun fetchSettings() {
        if(settingsRequested)
            return

        settingsRequested = true
        viewModelScope.launch {

            repository.getSettings()
                .catch { sendErrorAndHideLoading(it.toString()) }
                .collect {
                    when (it) {
                        is Resource.Loading -> events.send(UiState.LoadingState(true))
                        is Resource.Error -> sendErrorAndHideLoading(it.error)
                        is Resource.Success -> {
                            events.send((UiState.LoadingState(false)))
                            // A response whose success flag is false is reported with its own
                            // message; return@collect skips only this emission, and loading was
                            // already hidden above.
                            if (!it.data!!.success) {
                                events.send(UiState.ErrorState(it.data.message))
                                return@collect
                            }
                            events.send(UiState.SettingsLoaded(it.data.data!!))
                        }
                    }
                }
            // Cleared once the request ends, whatever its outcome, so a later fetchSettings runs.
            settingsRequested = false
        }
    }

    fun renamePhone(id: String, number: String, newName: String) {
        viewModelScope.launch {
            // Unlike fetchSettings there is no pending-request flag, so repeated calls run side by
            // side.
            repository.renamePhone(id, newName)
                .catch { sendErrorAndHideLoading(it.toString()) }
                .collect {
                    when (it) {
                        is Resource.Loading -> events.send(UiState.LoadingState(true))
                        is Resource.Error -> sendErrorAndHideLoading(it.error)
                        is Resource.Success -> {
                            events.send((UiState.LoadingState(false)))
                            if (!it.data!!.success) {
                                events.send(UiState.ErrorState(it.data.message))
                                return@collect
                            }
                            // The rename is stored locally only after the server reports success,
                            // so a rejected rename never changes the saved value. The local row is
                            // keyed on the number, the server call on the id.
                            repository.saveRename(number, newName)
                            // Sent only after saveRename has returned.
                            events.send(UiState.RenameDone)
                        }
                    }
                }
        }
    }
}
