/*
 * Supplies purchased phone numbers by observing them through the phone number DAO taken from the
 * database at construction.
 */
package numbermenu

import app.network.ApiService
import app.network.BaseDataSource
import com.solvetor.secondsms.db.AppDatabase

class PhoneNumberRepository(
    private val api: ApiService,
    db: AppDatabase,
) : BaseDataSource() {
    private val dao = db.getPhoneNumberDao()

    fun getNumbers() = dao.observePurchasedNumbers()
}
