/*
 * Fetches the areas for a country, number type and abPlans value as a cold Flow. Each collection
 * first emits Resource.Loading, then the single Resource that safeApiCall returns, with the
 * request and both emissions running on Dispatchers.IO.
 */
package com.solvetor.secondsms.ui._number_selection_flow.area

import com.solvetor.secondsms.api.Resource
import com.solvetor.secondsms.models.responses.AreasResponse
import com.solvetor.secondsms.models.responses._base.ResponseObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.network.ApiService
import app.network.BaseDataSource

class AreaRepository(private val api: ApiService) : BaseDataSource() {
    suspend fun getAvailableAreas(countryCode: String, typeId: Int, abPlans: String): Flow<Resource<ResponseObject<AreasResponse>>> =
        flow {
            emit(Resource.Loading())
            val response = safeApiCall { api.getAvailableAreas(countryCode, typeId, abPlans) }
            emit(response)
        }.flowOn(Dispatchers.IO)
}
