/*
 * Builds a flow that emits a loading state and then the wrapped result of fetching plans grouped
 * by country, with the request run on the IO dispatcher.
 */
package com.solvetor.secondsms.ui.manage_plans

import app.network.ApiService
import app.network.BaseDataSource
import com.solvetor.secondsms.api.Resource
import com.solvetor.secondsms.models.responses._base.ResponseList
import com.solvetor.secondsms.models.responses.manage_plans.PlansByCountry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ManagePlansRepository(
    private val api: ApiService
): BaseDataSource() {

    suspend fun getPlans(): Flow<Resource<ResponseList<PlansByCountry>>> = flow {
        // Emitted first so collectors can show progress before the request finishes.
        emit(Resource.Loading())
        emit(safeApiCall { api.getManagePlans() })
    }.flowOn(Dispatchers.IO)

}
