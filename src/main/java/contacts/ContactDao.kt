/*
 * Room queries over the contacts table. Several of them read the JSON phoneNumbers column with
 * json_each and the "$.n" key, which is the ContactPhone field name Gson writes, so renaming that
 * field would make those queries match nothing. Functions returning Flow emit again when the table
 * changes, while the suspend functions run once.
 */
package contacts

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface ContactDao {

    @Query("DELETE FROM contacts")
    suspend fun deleteAllContacts()

    /**
     * Matches a contact whose name contains the text through LIKE, which ignores ASCII case by
     * default in SQLite, or whose number contains it through instr, which is case-sensitive; e.g.
     * "555" finds a contact with number "+1 555 0100".
     */
    @Query("SELECT * FROM contacts WHERE name LIKE '%' || :name || '%' OR EXISTS(SELECT * FROM json_each(phoneNumbers) AS j WHERE instr(json_extract(j.value, '$.n'), :name) > 0) ORDER BY name")
    fun observeContacts(name: String): Flow<List<Contact>>

    @Query("SELECT * FROM contacts ORDER BY name")
    fun observeAllContacts(): Flow<List<Contact>>

    @Query("SELECT * FROM contacts WHERE id = :id")
    fun observeContactById(id: Int): Flow<Contact?>

    @Query("SELECT * FROM contacts WHERE name = :name LIMIT 1")
    fun observeContactByName(name: String): Flow<Contact?>

    @Insert
    suspend fun insertContacts(contacts: List<Contact>)

    @Insert
    suspend fun insertContact(contact: Contact)

    @Delete
    suspend fun deleteContact(contact: Contact)

    @Query("DELETE FROM contacts WHERE id = :id")
    suspend fun deleteContactById(id: Int)

    @Query("DELETE FROM contacts WHERE name = :name")
    suspend fun deleteContactByName(name: String)

    @Query("SELECT * FROM contacts WHERE name = :name LIMIT 1")
    suspend fun getContact(name: String): Contact?

    /**
     * Looks a contact up by a LIKE pattern over its stored numbers, with "+", spaces and dashes
     * removed as normalizeNumber does (e.g. wrapNormalizedNumber's "%15550100%").
     */
    @Query("SELECT * FROM contacts WHERE EXISTS(SELECT * FROM json_each(phoneNumbers) AS j WHERE replace(replace(replace(json_extract(j.value, '$.n'), '+', ''), ' ', ''), '-', '') LIKE :pattern) LIMIT 1")
    suspend fun getContactByNumber(pattern: String): Contact?

    @Query("SELECT * FROM contacts WHERE EXISTS(SELECT * FROM json_each(phoneNumbers) AS j WHERE replace(replace(replace(json_extract(j.value, '$.n'), '+', ''), ' ', ''), '-', '') LIKE :pattern) LIMIT 1")
    fun observeContactByNumber(pattern: String): Flow<Contact?>

    @Query("SELECT * FROM contacts")
    suspend fun getAllContacts(): List<Contact>

    /**
     * Rewrites every column except idFromContacts and the id it matches on.
     */
    @Query("UPDATE contacts SET name = :name, phoneNumbers = :phoneNumbers, avatarURIFromContacts = :avatarURIFromContacts, newAvatarBase64 = :newAvatarBase64 WHERE id = :id")
    suspend fun updateContact(
        id: Int,
        name: String,
        phoneNumbers: MutableList<ContactPhone>,
        avatarURIFromContacts: String?,
        newAvatarBase64: String?
    )
}
