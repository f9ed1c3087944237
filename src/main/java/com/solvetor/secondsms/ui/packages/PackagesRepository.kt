/*
 * Wraps the two package endpoints of ApiService as cold flows for the view model. Each flow emits
 * a Loading resource first, then the result of BaseDataSource's safeApiCall, with the request
 * running on Dispatchers.IO through flowOn. Nothing is sent until a flow is collected, and each
 * new collection repeats the call.
 */
package com.solvetor.secondsms.ui.packages

import app.network.ApiService
import app.network.BaseDataSource

import com.solvetor.secondsms.api.Resource
import com.solvetor.secondsms.models.responses.BuyPackageData
import com.solvetor.secondsms.models.responses._base.ResponseObject
import com.solvetor.secondsms.models.responses.packages.PackagesResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PackagesRepository(
    private val api: ApiService
) : BaseDataSource() {

    suspend fun getPackages(): Flow<Resource<ResponseObject<PackagesResponse>>> {
        return flow {
            emit(Resource.Loading())
            emit(
                safeApiCall {
                    api.getPackages()
                }
            )
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The store order id is sent as the API's transactionId and the package id as planId.
     */
    suspend fun purchasePackage(
        packageId: String,
        orderId: String,
        purchaseToken: String,
    ): Flow<Resource<ResponseObject<BuyPackageData>>> {
        return flow {
            emit(Resource.Loading())
            emit(
                safeApiCall {
                    api.buyPackage(
                        planId = packageId,
                        transactionId = orderId,
                        purchaseToken = purchaseToken
                    )
                }
            )
        }.flowOn(Dispatchers.IO)
    }
}
