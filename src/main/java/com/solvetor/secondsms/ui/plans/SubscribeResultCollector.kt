/*
 * Maps each subscribe-flow emission to UI state on the view model. Loading shows the spinner,
 * errors go through sendErrorAndHideLoading, and a successful response emits Subscribed.
 */
package com.solvetor.secondsms.ui.plans

import com.solvetor.secondsms.api.Resource
import com.solvetor.secondsms.models.responses._base.ResponseObject
import com.solvetor.secondsms.models.responses.subscription.SubscriptionResponse
import com.solvetor.secondsms.ui.plans.PlansViewModel.UiState
import kotlinx.coroutines.flow.FlowCollector

// Collector for subscribe results
internal class SubscribeResultCollector(
    private val model: PlansViewModel,
) : FlowCollector<Resource<ResponseObject<SubscriptionResponse>>> {
    override suspend fun emit(value: Resource<ResponseObject<SubscriptionResponse>>) {
        handleSubscribeResult(value)
    }

    private suspend fun handleSubscribeResult(resource: Resource<ResponseObject<SubscriptionResponse>>) {
        when (resource) {
            is Resource.Loading -> model.stateChannel.send(UiState.SetLoading(true))
            is Resource.Error -> model.sendErrorAndHideLoading(resource.error
            )

            is Resource.Success -> {
                // Loading is turned off before the response is inspected, so the spinner is hidden
                // even when the body is null or the success flag is false.
                model.stateChannel.send(UiState.SetLoading(false))
                resource.data?.let { resp ->
                    if (resp.success) {
                        // A successful response must carry data, because a null data field throws
                        // here.
                        model.stateChannel.send(UiState.Subscribed(resp.data!!))
                    } else {
                        model.sendErrorAndHideLoading(resp.message)
                    }
                }
            }
        }
    }
}
