/*
 * Loads device contacts and their phone numbers into the repository, and streams repository search
 * results to the view as a flow. An import reads both sources concurrently on the IO dispatcher,
 * attaches numbers to contacts by their idFromContacts key and saves the merged list. Search
 * results are pushed into a buffered channel exposed through receiveAsFlow, so each list goes to a
 * single collector and is consumed once.
 */
package com.solvetor.secondsms.ui.contacts.list

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import contacts.Contact
import app.core.ContactsReader
import data.ContactsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ContactsViewModel(
    private val application: Application,
    private val repository: ContactsRepository
) : ViewModel() {

    private val contactsState = Channel<List<Contact>>(Channel.BUFFERED)

    val contacts = contactsState.receiveAsFlow()

    fun importContacts() {
        viewModelScope.launch {
            val contacts = async(Dispatchers.IO) {
                ContactsReader.readContacts(application)
            }
            val phoneNumbers = async(Dispatchers.IO) {
                ContactsReader.readPhoneNumbers(application)
            }

            // Both reads run in parallel off the main thread; wait for both before merging
            val contactsList = contacts.await()
            val numbersById = phoneNumbers.await()

            // A contact with no entry in numbersById keeps whatever phoneNumbers it already had.
            contactsList.forEach { contact ->
                numbersById[contact.idFromContacts]?.let {
                    contact.phoneNumbers = it
                }
            }

            repository.save(contactsList)
        }
    }

    private var searchJob: Job? = null

    fun onContactsSearch(query: String) {
        // Each call cancels the previous query's collection, so only the latest query sends results.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            repository.search(query).collect(contactsState::send)
        }
    }
}
