/*
 * Turns the repository's two observed flows into one stream of events for the preview screen. Each
 * get method launches a coroutine in viewModelScope that collects its flow until the view model is
 * cleared. It sends every emission, null included, as a PreviewEvent.
 */
package com.solvetor.secondsms.ui.contacts.preview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import contacts.Contact
import contacts.PurchasedPhoneNumber
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class PreviewViewModel(private val repository: ContactRepository) : ViewModel() {
    // Rendezvous channel: every event is handed to a single collector.
    private val mutableEvents = Channel<PreviewEvent>()
    val events: Flow<PreviewEvent> = mutableEvents.receiveAsFlow()

    fun getContact(contactId: Int) {
        viewModelScope.launch {
            // send suspends until the collector takes the event, so this flow is read no faster
            // than the screen consumes events.
            repository.observeContact(contactId).collect {
                mutableEvents.send(PreviewEvent.ContactDetailsLoaded(it))
            }
        }
    }

    fun getSelectedPurchasedNumber() {
        viewModelScope.launch {
            repository.observePurchasedNumber().collect {
                mutableEvents.send(PreviewEvent.SelectedNumberLoaded(it))
            }
        }
    }

    sealed class PreviewEvent {
        class ContactDetailsLoaded(val contact: Contact?) : PreviewEvent()
        class SelectedNumberLoaded(val number: PurchasedPhoneNumber?) : PreviewEvent()
    }
}
