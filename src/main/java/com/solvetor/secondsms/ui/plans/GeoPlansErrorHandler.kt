/*
 * Converts an exception from the geo plans flow into an error sent through
 * sendErrorAndHideLoading, using the throwable's toString, so class name and message. Its type
 * matches the action of Flow.catch.
 */
package com.solvetor.secondsms.ui.plans

import com.solvetor.secondsms.api.Resource
import com.solvetor.secondsms.models.responses.OnboardingResponse
import com.solvetor.secondsms.models.responses._base.ResponseObject
import kotlinx.coroutines.flow.FlowCollector

class GeoPlansErrorHandler(private val model: PlansViewModel) :
    suspend (FlowCollector<Resource<ResponseObject<OnboardingResponse>>>, Throwable) -> Unit {
    override suspend fun invoke(
        flowCollector: FlowCollector<Resource<ResponseObject<OnboardingResponse>>>,
        throwable: Throwable
    ) {
        model.sendErrorAndHideLoading(throwable.toString())
    }
}
