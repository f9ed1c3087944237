package com.solvetor.secondsms.services

import app.network.BaseDataSource
import app.ui.wrapNormalizedNumber
import com.solvetor.secondsms.db.AppDatabase
import contacts.Contact

class ContactRepository(database: AppDatabase): BaseDataSource() {
    private val dao = database.getContactDao()

    suspend fun findContact(number: String): Contact? {
        // The lookup matches the stored numbers against the input after wrapNormalizedNumber. The
        // result is null when nothing matches.
        return dao.getContactByNumber(number.wrapNormalizedNumber())
    }
}
