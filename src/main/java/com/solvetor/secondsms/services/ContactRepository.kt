package com.solvetor.secondsms.services

import app.network.BaseDataSource
import app.ui.wrapNormalizedNumber
import com.solvetor.secondsms.db.AppDatabase
import contacts.Contact

class ContactRepository(database: AppDatabase): BaseDataSource() {
    private val dao = database.getMessageDao()

    suspend fun findContact(name: String): Contact? {
        // The lookup uses the input after TextHelpers.wrapNormalizedNumber, not the raw text. The
        // result is null when nothing matches.
        return dao.getContact(name.wrapNormalizedNumber())
    }
}
