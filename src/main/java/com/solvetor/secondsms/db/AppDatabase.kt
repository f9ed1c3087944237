package com.solvetor.secondsms.db

import contacts.ContactDao
import contacts.PurchasedPhoneNumberDao
import p0.k0_2

/**
 * Only the two DAO getters are declared here; k0_2 supplies everything else.
 */
abstract class AppDatabase : k0_2() {
    abstract fun getMessageDao(): ContactDao
    abstract fun getPhoneNumberDao(): PurchasedPhoneNumberDao
}
