/*
 * observeSelectedNumber depends on Room storing selected as an integer; it returns one of the
 * selected rows if several exist, or null if none does.
 */
package contacts

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface PurchasedPhoneNumberDao {

    /**
     * Renames every row with that number, because it matches on number and not on id.
     */
    @Query("UPDATE phone_numbers SET name = :name WHERE number = :number")
    suspend fun updateNumberName(number: String, name: String)

    @Query("SELECT * FROM phone_numbers")
    fun observePurchasedNumbers(): Flow<List<PurchasedPhoneNumber>>

    @Query("SELECT * FROM phone_numbers WHERE selected = 1 LIMIT 1")
    fun observeSelectedNumber(): Flow<PurchasedPhoneNumber?>

    @Query("DELETE FROM phone_numbers")
    suspend fun deleteAllPurchasedNumbers()

    @Insert
    suspend fun insertPurchasedNumbers(numbers: List<PurchasedPhoneNumber>)
}
