package data

import androidx.room.withTransaction
import com.solvetor.secondsms.db.AppDatabase
import contacts.Contact

class ContactsRepository(private val database: AppDatabase) {
    private val dao = database.getContactDao()

    fun search(query: String) = dao.observeContacts(query)

    // Imported contacts are added by name; contacts already stored (also those made in the app) stay as they are.
    suspend fun save(contacts: List<Contact>) {
        database.withTransaction {
            // add returns false for a name already seen, so repeats inside the list are dropped
            // too: [Ann, Ann] stores one Ann.
            val names = dao.getAllContacts().map { it.name }.toMutableSet()
            dao.insertContacts(contacts.filter { names.add(it.name) })
        }
    }
}
