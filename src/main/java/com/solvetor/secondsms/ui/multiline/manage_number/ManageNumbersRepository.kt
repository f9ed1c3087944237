/*
 * Puts the remote phone-number calls and the local purchased-number table behind one class. Each
 * network action returns a cold flow that emits Loading, then the result of safeApiCall, on the IO
 * dispatcher, so nothing is sent until a caller collects it. Local writes use the DAO, and
 * observeNumbers exposes that table as a flow, so saveNumbers and updatePhoneName reach observers
 * through it.
 */
package com.solvetor.secondsms.ui.multiline.manage_number

import app.network.ApiService
import app.network.BaseDataSource
import com.solvetor.secondsms.api.Resource
import com.solvetor.secondsms.db.AppDatabase
import com.solvetor.secondsms.models.responses.RenamePhone
import com.solvetor.secondsms.models.responses.SelectPhone
import com.solvetor.secondsms.models.responses._base.ResponseObject
import com.solvetor.secondsms.models.responses.delete_number.DeleteNumber
import contacts.PurchasedPhoneNumber
import contacts.PurchasedPhoneNumberDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import androidx.room.withTransaction
import kotlinx.coroutines.Dispatchers

class ManageNumbersRepository(
    private val api: ApiService,
    private val database: AppDatabase
) : BaseDataSource() {

    /**
     * Fetched once at construction from the same database that saveNumbers uses for its
     * transaction.
     */
    private val dao: PurchasedPhoneNumberDao = database.getPhoneNumberDao()

    /** Emits Loading, then the result of the delete call. */
    suspend fun deleteNumber(id: String): Flow<Resource<ResponseObject<DeleteNumber>>> = flow {
        emit(Resource.Loading())
        emit(safeApiCall { api.deletePhone(id) })
    }.flowOn(Dispatchers.IO)

    fun observeNumbers(): Flow<List<PurchasedPhoneNumber>> =
        dao.observePurchasedNumbers()

    /**
     * Replaces the stored numbers with list in one transaction, since the rows keep their keys.
     */
    suspend fun saveNumbers(list: List<PurchasedPhoneNumber>) {
        database.withTransaction {
            // If the insert fails, the transaction rolls back this delete, and Room notifies
            // observers only after commit.
            dao.deleteAllPurchasedNumbers()
            dao.insertPurchasedNumbers(list)
        }
    }

    suspend fun renamePhone(id: String, name: String): Flow<Resource<ResponseObject<RenamePhone>>> = flow {
        emit(Resource.Loading())
        emit(safeApiCall { api.renamePhone(id, name) })
    }.flowOn(Dispatchers.IO)

    suspend fun selectPhoneAsDefault(id: String): Flow<Resource<ResponseObject<SelectPhone>>> = flow {
        emit(Resource.Loading())
        emit(safeApiCall { api.selectPhone(id) })
    }.flowOn(Dispatchers.IO)

    suspend fun updatePhoneName(number: String, name: String) {
        // Changes only the local row; no API call is made here.
        dao.updateNumberName(number, name)
    }
}
