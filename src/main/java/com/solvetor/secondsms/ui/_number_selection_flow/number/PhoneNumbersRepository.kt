/*
 * Wraps the available-numbers request in a cold Flow that emits a Loading resource, then whatever
 * safeApiCall returns for the ApiService call, all run on Dispatchers.IO; nothing runs until a
 * collector starts it.
 */
package com.solvetor.secondsms.ui._number_selection_flow.number

import app.network.ApiService
import app.network.BaseDataSource
import com.solvetor.secondsms.api.Resource
import com.solvetor.secondsms.models.responses.PhoneNumbersResponse
import com.solvetor.secondsms.models.responses._base.ResponseObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PhoneNumbersRepository(private val api: ApiService) : BaseDataSource() {

    suspend fun
            getAvailablePhoneNumbers(
        countryID: String,
        type: Int,
        areaID: String,
        abPlans: String,
    )
            : Flow<Resource<ResponseObject<PhoneNumbersResponse>>>
            =
        flow {
            emit(Resource.Loading())
            // The Resource built by safeApiCall is emitted unchanged as the flow's second and last
            // value.
            val data = safeApiCall { api.getAvailablePhoneNumbers(countryID, type, areaID, abPlans) }
            emit(data)
        }.flowOn(Dispatchers.IO)



}
