package com.solvetor.secondsms.ui.contacts.edit

import com.solvetor.secondsms.db.AppDatabase
import contacts.Contact
import kotlinx.coroutines.flow.Flow

class ContactRepository(database: AppDatabase) {
    private val dao = database.getMessageDao()

    suspend fun deleteContact(contact: Contact) {
        // The DAO takes the id as text here, while observeContactById takes it as an Int.
        dao.deleteContactById(contact.id.toString())
    }

    fun observeContacts(id: Int): Flow<Contact> = dao.observeContactById(id)

    suspend fun insertContact(contact: Contact) {
        dao.insertContact(contact)
    }

    suspend fun updateContact(contact: Contact) {
        // The Base64 avatar is passed under the newAvatarURIFromSecondSMS parameter; only the
        // fields named here are written.
        dao.updateContact(
            id = contact.id,
            name = contact.name,
            phoneNumbers = contact.phoneNumbers,
            newAvatarURIFromSecondSMS = contact.newAvatarBase64,
            avatarURIFromContacts = contact.avatarURIFromContacts
        )
    }
}
