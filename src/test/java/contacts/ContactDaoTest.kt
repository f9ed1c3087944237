/*
 * Runs ContactDao against a fresh in-memory Room database for each test, seeded with three
 * contacts. A name match ignores case, and a number match is a substring of any stored number.
 * Results come back ordered by name, with uppercase first, so "Zoe Park" sorts before "alice
 * Smith". An empty query returns every contact.
 */
package contacts

import android.app.Application
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.solvetor.secondsms.db.AppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContactDaoTest {
    private lateinit var db: AppDatabase
    private lateinit var dao: ContactDao

    @Before
    fun open() {
        // Held in memory, so each test starts from the same three seeded rows and nothing is kept
        // between tests.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).build()
        dao = db.getContactDao()
        runBlocking {
            dao.insertContacts(listOf(
                Contact("Zoe Park", listOf(ContactPhone("+15551234567", "mobile"))),
                Contact("alice Smith", listOf(ContactPhone("+447700900123", "home"), ContactPhone("+15550001111", "work"))),
                Contact("Bob", emptyList())
            ))
        }
    }

    @After
    fun close() = db.close()

    /**
     * Takes only the first emission of the observed query, so the result is the list as it stands
     * right after seeding.
     */
    private fun names(query: String) = runBlocking { dao.observeContacts(query).first().map { it.name } }

    @Test
    fun searchMatchesNameOrAnyStoredNumber() {
        assertEquals(listOf("alice Smith"), names("ALICE"))
        // Matches the middle of alice's first number, "+447700900123".
        assertEquals(listOf("alice Smith"), names("7700900"))
        assertEquals(listOf("Zoe Park"), names("1234567"))
        // Zoe matches on "+15551234567" and alice matches on her second number, "+15550001111", so
        // both are returned.
        assertEquals(listOf("Zoe Park", "alice Smith"), names("+1555"))
        assertEquals(emptyList<String>(), names("999"))
        assertEquals(listOf("Bob", "Zoe Park", "alice Smith"), names(""))
    }

    @Test
    fun insertedContactIsDeletedById() = runBlocking {
        dao.insertContact(Contact("Carl", emptyList()))
        // Ids are generated on insert, so the id is read back by name before the delete.
        val id = dao.getContact("Carl")!!.id
        dao.deleteContactById(id)
        // Sorted, so the check does not depend on the order getAllContacts returns.
        assertEquals(listOf("Bob", "Zoe Park", "alice Smith"), dao.getAllContacts().map { it.name }.sorted())
    }
}
