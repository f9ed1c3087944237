/*
 * Wraps two ApiService calls as cold flows that emit Resource.Loading and then the single Resource
 * returned by safeApiCall. flowOn runs both the emits and the request on Dispatchers.IO. Nothing
 * happens until a collector starts, and each new collection makes a fresh request.
 */
package com.solvetor.secondsms.ui._number_selection_flow.country

import app.network.ApiService
import app.network.BaseDataSource

import com.solvetor.secondsms.api.Resource
import com.solvetor.secondsms.models.responses.CountriesResponse
import com.solvetor.secondsms.models.responses.NumberType
import com.solvetor.secondsms.models.responses._base.ResponseList
import com.solvetor.secondsms.models.responses._base.ResponseObject

import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import kotlinx.coroutines.Dispatchers

class CountryRepository(
    private val api: ApiService
) : BaseDataSource() {

    suspend fun getAvailableCountries(type: String) = flow<Resource<ResponseObject<CountriesResponse>>> {
        emit(Resource.Loading())
        // safeApiCall from BaseDataSource supplies the Resource emitted as the flow's second and
        // last value.
        val response = safeApiCall { api.getAvailableCountries(type) }
        emit(response)
    }.flowOn(Dispatchers.IO)


    /**
     * Same Loading-then-result sequence, fetching the number types for the given country.
     */
    suspend fun getAvailableNumberTypes(country: String) = flow<Resource<ResponseList<NumberType>>> {
        emit(Resource.Loading())
        val response = safeApiCall { api.getNumberTypes(country) }
        emit(response)
    }.flowOn(Dispatchers.IO)
}
