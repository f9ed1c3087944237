package com.solvetor.secondsms.ui.messages.create

import contacts.Contact
import com.solvetor.secondsms.db.AppDatabase
import kotlinx.coroutines.flow.Flow

class ContactRepository(
	database: AppDatabase
) {
	private val contactDao = database.getContactDao()

	/**
	 * The trimmed query goes to the DAO's observable lookup, which wraps it itself, so results
	 * update as the database changes.
	 */
	fun queryContacts(query: String): Flow<List<Contact>> =
		contactDao.observeContacts(query.trim())
}
