/*
 * Turns each onboarding result from a flow into UI states on the view model's state channel, and
 * stores the returned plans and offering on the model. Loading shows the spinner, and errors go
 * through sendErrorAndHideLoading. A successful response first announces the assigned number, then
 * fills both plan lists and asks for the matching RevenueCat packages.
 */
package com.solvetor.secondsms.ui.plans

import com.solvetor.secondsms.api.Resource
import com.solvetor.secondsms.models.responses.OnboardingResponse
import com.solvetor.secondsms.models.responses._base.ResponseObject
import kotlinx.coroutines.flow.FlowCollector

class OnboardingFlowCollector(
    private val model: PlansViewModel,
) : FlowCollector<Resource<ResponseObject<OnboardingResponse>>> {

    override suspend fun emit(value: Resource<ResponseObject<OnboardingResponse>>) {
        handleOnboardingResource(value)
    }

    private suspend fun handleOnboardingResource(resource: Resource<ResponseObject<OnboardingResponse>>) {
        when (resource) {
            is Resource.Loading -> {
                model.stateChannel.send(PlansViewModel.UiState.SetLoading(true))
            }
            is Resource.Error -> {
                model.sendErrorAndHideLoading(resource.error)
            }
            is Resource.Success -> {
                // A success with null data is dropped, and only the loading indicator is cleared.
                val data = resource.data ?: return model.stateChannel.send(PlansViewModel.UiState.SetLoading(false))
                if (data.success) {
                    model.stateChannel.send(
                        PlansViewModel.UiState.NumberAssigned(
                            data.data!!.phone,
                            data.data.is_from_pool,
                            data.data.offer_text
                        )
                    )
                    // Both lists are cleared before refilling, so plans from an earlier emission
                    // do not pile up.
                    model.threePlans.clear()
                    model.threePlans.addAll(data.data.plans)
                    model.allPlans.clear()
                    model.allPlans.addAll(data.data.plans)
                    model.offeringId = data.data.offering_identifier
                    model.getPackagesFromRevenueCat(model.threePlans)
                    // The whole onboarding payload is kept only after the package request has been
                    // started.
                    model.onboarding = data.data
                } else {
                    // An unsuccessful response shows the server's message as the error.
                    model.sendErrorAndHideLoading(data.message)
                }
            }
        }
    }
}
