package com.solvetor.secondsms.ui.messages.create

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import contacts.Contact
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Search results flow through a buffered channel; each element is received by only one collector.
 */
class CreateMessageViewModel(
	private val repository: ContactRepository
) : ViewModel() {
	private val _contacts = Channel<List<Contact>>(Channel.BUFFERED)
	private val contacts = _contacts.receiveAsFlow()

	fun getContacts() : Flow<List<Contact>> = contacts

	/**
	 * Each call launches a new collector that is never cancelled, so earlier queries keep sending
	 * updates alongside the latest one.
	 */
	fun onContactsSearch(query: String) {
		viewModelScope.launch {
			repository.queryContacts(query).collect {
				_contacts.send(it)
			}
		}
	}
}
