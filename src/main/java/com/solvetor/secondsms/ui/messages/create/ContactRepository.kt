package com.solvetor.secondsms.ui.messages.create

import app.ui.wrapNormalizedNumber
import contacts.Contact
import com.solvetor.secondsms.db.AppDatabase
import kotlinx.coroutines.flow.Flow

class ContactRepository(
	database: AppDatabase
) {
	private val contactDao = database.getMessageDao()

	/**
	 * The query is passed through wrapNormalizedNumber before the DAO's observable lookup, so
	 * results update as the database changes.
	 */
	fun queryContacts(query: String): Flow<List<Contact>> =
		contactDao.observeContacts(query.wrapNormalizedNumber())
}
