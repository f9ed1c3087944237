/*
 * Turns any exception from the buy-additional-number flow into an error passed to
 * sendErrorAndHideLoading, using the throwable's toString. Its type matches the action of
 * Flow.catch, and it emits nothing downstream.
 */
package com.solvetor.secondsms.ui.plans

import com.solvetor.secondsms.api.Resource
import com.solvetor.secondsms.models.responses._base.ResponseObject
import com.solvetor.secondsms.models.responses.buy_addtional_number.BuyAdditionalNumber
import kotlinx.coroutines.flow.FlowCollector

class BuyNumberErrorHandler(private val model: PlansViewModel) :
    suspend (FlowCollector<Resource<ResponseObject<BuyAdditionalNumber>>>, Throwable) -> Unit {
    override suspend fun invoke(
        flowCollector: FlowCollector<Resource<ResponseObject<BuyAdditionalNumber>>>,
        throwable: Throwable
    ) {
        model.sendErrorAndHideLoading(throwable.toString())
    }
}
