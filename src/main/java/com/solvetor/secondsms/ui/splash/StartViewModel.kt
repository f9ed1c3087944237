/*
 * Runs start-up work: it can merge device contacts into the stored ones, then choose the next
 * screen and send it as an event. runStartUpLogic does this in one coroutine, so the sync finishes
 * before any event goes out. It navigates to messages when the intent carries a notification type
 * or when RevenueCat reports an active subscription, and otherwise sends Done.
 */
package com.solvetor.secondsms.ui.splash

import android.app.Application
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solvetor.secondsms.R
import app.core.ContactsReader
import app.core.Logger
import contacts.Contact
import contacts.ContactPhone
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StartViewModel(private val application: Application, private val repository: StartRepository) :
    ViewModel() {

    private val channel = Channel<UiEvent>()
    /**
     * The Channel has no buffer, so send suspends until a collector receives, and receiveAsFlow
     * hands each event to a single collector once.
     */
    val events = channel.receiveAsFlow()


    private val messagesDestinationId = R.id.nav_messages

    sealed class UiEvent {
        class Navigate(private val destinationId: Int) : UiEvent()
        class ErrorEvent protected constructor() : UiEvent() {
            var message: String? = null
                private set
        }

        class ProgressEvent protected constructor() : UiEvent() {
            var progress: Int = 0
                private set
        }

        class ToastEvent protected constructor() : UiEvent() {
            var message: String? = null
                private set
        }

        object Done : UiEvent()
    }

    /**
     * Sends exactly one event: Navigate if any subscription is active, and Done when there is none
     * or the lookup fails.
     */
    private fun checkForActiveSubscriptions() {
        Purchases.sharedInstance.getCustomerInfoWith(onError = { error ->
            viewModelScope.launch {
                Logger.logError("${error.message} ${error.code}")
                channel.send(UiEvent.Done)
            }
        }, onSuccess = { customerInfo ->
            viewModelScope.launch {
                if (customerInfo.activeSubscriptions.isNotEmpty()) {
                    channel.send(UiEvent.Navigate(messagesDestinationId))
                } else {
                    channel.send(UiEvent.Done)
                }
            }
        })
    }

    /**
     * Each device contact gets the phone list stored under its idFromContacts, and contacts
     * without an entry keep their existing list.
     */
    private fun loadContacts(): List<Contact> {
        val contacts = ContactsReader.readContacts(application)
        val phoneNumbers = ContactsReader.readPhoneNumbers(application)
        contacts.forEach {
            phoneNumbers[it.idFromContacts]?.let { list ->
                it.phoneNumbers = list
            }
        }
        return contacts
    }

    // Merges the stored contacts with the device contacts: phone numbers of contacts
    // with the same trimmed name are combined, then contacts are kept unique by name.
    private suspend fun syncContacts() {
        val contactsDb = repository.getContacts()
        // The device's contacts are read off the main thread.
        val contactsPhone = withContext(Dispatchers.IO) { loadContacts() }
        val allContacts = mutableListOf<Contact>().apply { addAll(contactsDb) }
        allContacts.forEach {
            // Matching uses trimmed names and takes the first device contact with that name.
            val contact = contactsPhone.firstOrNull { newContact ->
                newContact.name.trim().toString() == it.name.trim().toString()
            }
            if (contact != null && it.phoneNumbers != contact.phoneNumbers) {
                val listAll = mutableListOf<ContactPhone>().apply {
                    addAll(it.phoneNumbers)
                    addAll(contact.phoneNumbers)
                }
                val set = linkedSetOf<String>()
                // set.add returns false for a number seen before, so the first occurrence wins:
                // stored [A, B] plus device [B, C] gives [A, B, C].
                val unique = listAll.filter { uc -> set.add(uc.number) }
                it.phoneNumbers = unique
            }
        }
        allContacts.addAll(contactsPhone)
        val set = linkedSetOf<String>()
        // Stored contacts come first, so a device contact with an identical name is dropped; names
        // are not trimmed here, so 'Ann ' and 'Ann' both stay.
        val all = allContacts.filter { c -> set.add(c.name) }
        repository.insert(all as ArrayList<Contact>)
    }

    fun runStartUpLogic(intent: Intent, shouldSync: Boolean) {
        viewModelScope.launch {
            if (shouldSync) syncContacts()
            // A notification extra skips the subscription check and goes straight to messages.
            if (intent.getStringExtra("NOTIFICATION_TYPE") != null) {
                channel.send(UiEvent.Navigate(messagesDestinationId))
            } else
                checkForActiveSubscriptions()
        }
    }

}
