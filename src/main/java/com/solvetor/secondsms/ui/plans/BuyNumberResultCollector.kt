/*
 * Collects the buy-additional-number request's Resource stream and maps each state onto the plan
 * screen. Loading shows the spinner, and an Error or a failed response goes to
 * sendErrorAndHideLoading. A successful response hides loading and asks the model to reload
 * purchased numbers.
 */
package com.solvetor.secondsms.ui.plans

import com.solvetor.secondsms.api.Resource
import com.solvetor.secondsms.models.responses._base.ResponseObject
import com.solvetor.secondsms.models.responses.buy_addtional_number.BuyAdditionalNumber
import kotlinx.coroutines.flow.FlowCollector

class BuyNumberResultCollector(private val model: PlansViewModel) :
    FlowCollector<Resource<ResponseObject<BuyAdditionalNumber>>> {
    override suspend fun emit(value: Resource<ResponseObject<BuyAdditionalNumber>>) {
        when (value) {

            is Resource.Loading -> {
                model.stateChannel.send(PlansViewModel.UiState.SetLoading(true))
            }

            is Resource.Error -> {
                // hide loading
                model.sendErrorAndHideLoading(value.error)

            }

            is Resource.Success -> {

                model.stateChannel.send(PlansViewModel.UiState.SetLoading(false))
                // A Success with null data only hides loading and does nothing else.
                value.data?.let { responseObject ->

                    when (responseObject.success) {
                        true -> {
                            // The response body is not read here; the number list is refreshed
                            // through the model instead.
                            model.reloadPurchasedNumbers()

                        }

                        false -> {

                            model.sendErrorAndHideLoading(responseObject.message)

                        }
                    }
                }
            }

            else -> {

            }
        }
    }
}
