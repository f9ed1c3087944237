/*
 * Keeps contacts in the local database and reads them back. The insert method replaces every
 * stored contact in one transaction, so a failure rolls back and leaves the old rows.
 */
package com.solvetor.secondsms.ui.splash

import androidx.room.withTransaction
import app.network.ApiService
import app.network.BaseDataSource
import contacts.Contact
import com.solvetor.secondsms.db.AppDatabase

class StartRepository(
    private val api: ApiService,
    private val database: AppDatabase
) : BaseDataSource() {

    private val contactDao = database.getContactDao()


    suspend fun getContacts() = contactDao.getAllContacts()

    suspend fun insert(contacts: ArrayList<Contact>) {
        database.withTransaction {
            contactDao.deleteAllContacts()
            contactDao.insertContacts(contacts)
        }
    }
}
