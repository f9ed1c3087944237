/*
 * Forwards contact reads and writes to the DAO obtained from AppDatabase, exposing the writes as
 * suspend functions. observeContact drops null emissions, so a collector only ever receives
 * existing contacts, and the flow goes quiet rather than emitting null after the contact is
 * deleted.
 */
package com.solvetor.secondsms.ui.contacts.edit

import com.solvetor.secondsms.db.AppDatabase
import contacts.Contact
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class ContactRepository(database: AppDatabase) {
    private val dao = database.getContactDao()

    suspend fun deleteContact(contact: Contact) {
        // Only the id is used to find the row, so other fields of the passed contact do not matter
        // here.
        dao.deleteContactById(contact.id)
    }

    fun observeContact(id: Int): Flow<Contact> = dao.observeContactById(id).filterNotNull()

    suspend fun insertContact(contact: Contact) {
        dao.insertContact(contact)
    }

    suspend fun updateContact(contact: Contact) {
        // Only the fields named here are written.
        dao.updateContact(
            id = contact.id,
            name = contact.name,
            phoneNumbers = contact.phoneNumbers.toMutableList(),
            newAvatarBase64 = contact.newAvatarBase64,
            avatarURIFromContacts = contact.avatarURIFromContacts
        )
    }
}
