/*
 * Room database with Contact and PurchasedPhoneNumber tables, using ContactPhonesJson type
 * converters. The schema is version 1 and is not exported, so changing either entity needs a
 * version bump and a migration for existing installs.
 */
package com.solvetor.secondsms.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import contacts.Contact
import contacts.ContactDao
import contacts.ContactPhonesJson
import contacts.PurchasedPhoneNumber
import contacts.PurchasedPhoneNumberDao

/**
 * Only the two DAO getters are declared here; RoomDatabase supplies everything else.
 */
@Database(entities = [Contact::class, PurchasedPhoneNumber::class], version = 1, exportSchema = false)
@TypeConverters(ContactPhonesJson::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun getContactDao(): ContactDao
    abstract fun getPhoneNumberDao(): PurchasedPhoneNumberDao
}
