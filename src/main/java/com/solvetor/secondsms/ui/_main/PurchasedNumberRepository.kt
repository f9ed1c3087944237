/*
 * Supplies purchased numbers from the API as a flow of Resource values and keeps the local copy in
 * the Room database through the phone-number DAO.
 */
package com.solvetor.secondsms.ui._main

import androidx.room.withTransaction
import app.network.ApiService
import app.network.BaseDataSource
import com.solvetor.secondsms.api.Resource
import com.solvetor.secondsms.db.AppDatabase
import com.solvetor.secondsms.models.responses._base.ResponseList
import com.solvetor.secondsms.models.responses.purchase_number.PurchasedNumberByCountry
import contacts.PurchasedPhoneNumber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PurchasedNumberRepository(
    private val api: ApiService,
    private val database: AppDatabase
) : BaseDataSource() {

    private val numberDao = database.getPhoneNumberDao()

    suspend fun fetchPurchasedNumbers(t: Int): Flow<Resource<ResponseList<PurchasedNumberByCountry>>> = flow {
        emit(Resource.Loading())
        // Loading is emitted first, then the single call result; flowOn moves both emits and the
        // call onto the IO dispatcher.
        emit(safeApiCall { api.getPurchasedPhones(t) })
    }.flowOn(Dispatchers.IO)

    suspend fun savePurchasedNumbers(list: List<PurchasedPhoneNumber>) {
        // Delete and insert share one transaction, so a failed insert rolls the delete back.
        database.withTransaction {
            numberDao.deleteAllPurchasedNumbers()
            numberDao.insertPurchasedNumbers(list)
        }
    }

    suspend fun clearNumbers() {
        numberDao.deleteAllPurchasedNumbers()
    }

}
