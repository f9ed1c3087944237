/*
 * Turns each emission of the purchased-numbers flow into a UI state on the view model's
 * stateChannel, or hands successful data to the model. Loading sends SetLoading(true), an Error
 * sends its error text, and a Success is checked for its own success flag.
 */
package com.solvetor.secondsms.ui.plans

import com.solvetor.secondsms.api.Resource
import com.solvetor.secondsms.models.responses._base.ResponseList
import com.solvetor.secondsms.models.responses.purchase_number.PurchasedNumberByCountry
import com.solvetor.secondsms.ui.plans.PlansViewModel.UiState
import kotlinx.coroutines.flow.FlowCollector

// Collector for the purchased numbers flow
internal class PurchasedNumbersCollector(
    private val model: PlansViewModel,
) : FlowCollector<Resource<ResponseList<PurchasedNumberByCountry>>> {
    override suspend fun emit(value: Resource<ResponseList<PurchasedNumberByCountry>>) {
        handleResource(value)
    }

    private suspend fun handleResource(resource: Resource<ResponseList<PurchasedNumberByCountry>>) {
        when (resource) {
            is Resource.Loading -> model.stateChannel.send(UiState.SetLoading(true))
            is Resource.Error -> model.stateChannel
                .send(UiState.ErrorMessage(resource.error))

            is Resource.Success -> {
                // A Success whose data is null sends nothing. A response flagged unsuccessful
                // reports its server message instead of passing on the list.
                resource.data?.let { resp ->
                    if (resp.success) {
                        model.handlePurchasedNumbers(resp.data)
                    } else {
                        model.stateChannel.send(UiState.ErrorMessage(resp.message))
                    }
                }
            }
        }
    }
}
