/*
 * Fetches the number types for a country as a cold flow that emits a loading state and then the
 * API result, with the upstream work running on the IO dispatcher.
 */
package com.solvetor.secondsms.ui._number_selection_flow.number_type

import com.solvetor.secondsms.api.Resource
import app.network.ApiService
import app.network.BaseDataSource
import com.solvetor.secondsms.models.responses.NumberType
import com.solvetor.secondsms.models.responses._base.ResponseList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.Dispatchers

class NumberTypesRepository(private val api: ApiService) : BaseDataSource() {

    suspend fun getAvailableNumberTypes(
        countryCode: String
    ): Flow<Resource<ResponseList<NumberType>>> = flow {
        // Loading is emitted first, so a collector sees it before the request result arrives.
        emit(Resource.Loading())
        emit(safeApiCall {
            api.getNumberTypes(countryCode)
        })
    }.flowOn(Dispatchers.IO)

}
