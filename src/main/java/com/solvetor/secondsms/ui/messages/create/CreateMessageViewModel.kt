/*
 * Turns search queries into contact results: each query starts collecting the repository's flow,
 * and every list passes through a buffered channel that the activity reads as one Flow.
 */
package com.solvetor.secondsms.ui.messages.create

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import contacts.Contact
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class CreateMessageViewModel(
	private val repository: ContactRepository
) : ViewModel() {
	/**
	 * receiveAsFlow hands each list to one collector only; send suspends while the buffer is full.
	 */
	private val _contacts = Channel<List<Contact>>(Channel.BUFFERED)
	private val contacts = _contacts.receiveAsFlow()

	fun getContacts() : Flow<List<Contact>> = contacts

	private var searchJob: Job? = null

	/**
	 * Each call cancels the previous query's collector, so only the latest query sends updates.
	 */
	fun onContactsSearch(query: String) {
		searchJob?.cancel()
		searchJob = viewModelScope.launch {
			repository.queryContacts(query).collect {
				_contacts.send(it)
			}
		}
	}
}
