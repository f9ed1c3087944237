/*
 * Reads contacts and their phone numbers from the Android contacts provider in two separate
 * queries. readContacts returns contacts sorted by display name, each with an empty phone list.
 * readPhoneNumbers returns numbers grouped by contact id, so a caller can join the two results on
 * that id. Both methods need contacts read permission, and both close their cursor before
 * returning.
 */
package app.core

import android.app.Application
import android.database.Cursor
import android.provider.ContactsContract
import app.ui.stripSpacesAndDashes
import contacts.Contact
import contacts.ContactPhone

object ContactsReader {

    fun readContacts(application: Application): List<Contact> {
        val cr = application.contentResolver
        val list = arrayListOf<Contact>()
        // A null resolver, or a null cursor from the query, ends in an empty list.
        val cur: Cursor? = if (cr != null)
            cr.query(
                ContactsContract.Contacts.CONTENT_URI,
                null,
                null,
                null,
                ContactsContract.Contacts.DISPLAY_NAME + " ASC"
            )
        else null

        // The cursor is closed whether or not it has rows.
        if (cur != null && cur.count > 0) {
            // Column indexes are looked up once before the row loop and reused for every row.
            val idIndex = cur.getColumnIndex(ContactsContract.Contacts._ID)
            val nameIndex = cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)
            val imageIndex = cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_URI)

            while (cur.moveToNext()) {
                val contactId: String? = cur.getString(idIndex)
                val name: String? = cur.getString(nameIndex)
                val imageUrl = cur.getString(imageIndex)
                // Rows without a display name are skipped. For the rows kept, the id is asserted
                // non-null and the phone list is left empty for readPhoneNumbers data to fill.
                if (name != null) {
                    list.add(
                        Contact(
                            name,
                            emptyList(),
                            imageUrl,
                            null,
                            contactId!!
                        )
                    )
                }
            }
        }
        cur?.close()
        return list
    }

    fun readPhoneNumbers(
        application: Application,
    ): HashMap<String, ArrayList<ContactPhone>> {
        val cr = application.contentResolver
        val phonesByContactId = HashMap<String, ArrayList<ContactPhone>>()

        // Queries every phone row across all contacts, with default columns and no sort order,
        // unlike readContacts.
        val cur = cr.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            null,
            null,
            null,
            null
        )

        if (cur != null) {
            if (cur.count > 0) {
                val idIndex: Int = cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID)
                val phoneIndex: Int = cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                val typeIndex: Int = cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE)
                val labelIndex: Int = cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.LABEL)

                while (cur.moveToNext()) {
                    val id: String? = cur.getString(idIndex)
                    val phone: String = cur.getString(phoneIndex).stripSpacesAndDashes()
                    // The numeric type becomes a localized label. For a custom type, the row's
                    // LABEL text is used instead.
                    val type: String = cur.getInt(typeIndex).let {
                            ContactsContract.CommonDataKinds.Phone.getTypeLabel(
                                application.resources,
                                it,
                                cur.getString(labelIndex)
                            )
                        }.toString()
                    // Rows are grouped by contact id. The first row for an id creates a new list
                    // and later rows append to it, so a contact with two numbers maps to a
                    // two-element list in cursor order.
                    if (phonesByContactId.containsKey(id!!)) {
                        phonesByContactId[id]?.add(ContactPhone(phone, type))
                    } else {
                        phonesByContactId[id] = arrayListOf(ContactPhone(phone, type))
                    }
                }
            }
            // The cursor is closed whether or not it had rows.
            cur.close()
        }
        // Contacts with no phone rows get no key. An empty or null cursor gives an empty map.
        return phonesByContactId
    }

}
