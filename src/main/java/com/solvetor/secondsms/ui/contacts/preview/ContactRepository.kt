/*
 * Exposes the database's contact row and selected purchased-number row as flows, so callers see
 * updates without querying again.
 */
package com.solvetor.secondsms.ui.contacts.preview

import com.solvetor.secondsms.db.AppDatabase
import contacts.Contact
import contacts.ContactDao
import contacts.PurchasedPhoneNumber
import contacts.PurchasedPhoneNumberDao
import kotlinx.coroutines.flow.Flow

class ContactRepository(database: AppDatabase) {
    private val contactDao: ContactDao = database.getContactDao()
    private val purchasedNumberDao: PurchasedPhoneNumberDao = database.getPhoneNumberDao()

    /**
     * Emits null when no contact has this id; the preview screen closes on that.
     */
    fun observeContact(contactId: Int): Flow<Contact?> {
        return contactDao.observeContactById(contactId)
    }

    fun observePurchasedNumber(): Flow<PurchasedPhoneNumber?> {
        return purchasedNumberDao.observeSelectedNumber()
    }
}
