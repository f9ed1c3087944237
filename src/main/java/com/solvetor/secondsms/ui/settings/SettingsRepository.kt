/*
 * Gives the settings screen its data: settings and phone renames go to the server through
 * ApiService, while the selected number and stored names come from the phone number DAO. Both
 * network methods return cold flows that emit Loading, then the safeApiCall result, with the work
 * done on Dispatchers.IO.
 */
package com.solvetor.secondsms.ui.settings

import app.network.ApiService
import app.network.BaseDataSource
import com.solvetor.secondsms.api.Resource
import com.solvetor.secondsms.db.AppDatabase
import com.solvetor.secondsms.models.responses.RenamePhone
import com.solvetor.secondsms.models.responses._base.ResponseObject
import com.solvetor.secondsms.models.responses.settings.Settings
import contacts.PurchasedPhoneNumber
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.Dispatchers

class SettingsRepository(
    private val api: ApiService,
    private val database: AppDatabase
) : BaseDataSource() {

    /**
     * Resolved once when the repository is built and reused by every local read and write.
     */
    private val phoneNumberDao = database.getPhoneNumberDao()

    fun observeSelectedNumber(): Flow<PurchasedPhoneNumber?> {
        return phoneNumberDao.observeSelectedNumber()
    }

    /**
     * Nothing is requested until the flow is collected, and each new collection sends a new
     * request.
     */
    suspend fun getSettings() = flow<Resource<ResponseObject<Settings>>> {
        emit(Resource.Loading())
        emit(safeApiCall { api.getSettings() })
    }.flowOn(Dispatchers.IO)

    suspend fun renamePhone(phoneId: String, name: String) = flow<Resource<ResponseObject<RenamePhone>>> {
        emit(Resource.Loading())
        emit(safeApiCall { api.renamePhone(phoneId, name) })
    }.flowOn(Dispatchers.IO)

    /**
     * Local-only update, with no network call; the flow from observeSelectedNumber picks up the change
     * if the selected number was renamed.
     */
    suspend fun saveRename(phoneNumber: String, name: String) {
        phoneNumberDao.updateNumberName(phoneNumber, name)
    }
}
