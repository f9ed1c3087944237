/*
 * Collects the geo plans request's Resource stream and updates PlansViewModel. Loading shows the
 * spinner, and errors go to sendErrorAndHideLoading. A successful response announces the assigned
 * number, replaces the cached plan list and offering id, and stores the onboarding data. It then
 * fetches matching RevenueCat packages. The plan list must be filled before
 * getPackagesFromRevenueCat, which receives it.
 */
package com.solvetor.secondsms.ui.plans

import com.solvetor.secondsms.api.Resource
import com.solvetor.secondsms.models.responses.OnboardingResponse
import com.solvetor.secondsms.models.responses._base.ResponseObject
import kotlinx.coroutines.flow.FlowCollector

class GeoPlansResultCollector(val model: PlansViewModel) :
    FlowCollector<Resource<ResponseObject<OnboardingResponse>>> {
    override suspend fun emit(value: Resource<ResponseObject<OnboardingResponse>>) {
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
                // A Success with null data changes nothing beyond hiding loading.
                value.data?.let { responseObject ->

                    when (responseObject.success) {
                        true -> {

                            // A successful response must carry data: if it is null, the !! throws
                            // NullPointerException, and the later unguarded uses rely on this
                            // smart cast.
                            model.stateChannel.send(
                                PlansViewModel.UiState.NumberAssigned(
                                    phoneNumber = responseObject.data!!.phone,
                                    numberProvided = responseObject.data.is_from_pool,
                                    responseObject.data.offer_text
                                )
                            )

                            // Clear followed by addAll replaces the list in place rather than
                            // appending, so a repeated success does not duplicate plans.
                            model.allPlans.clear()
                            model.allPlans.addAll(responseObject.data.plans)
                            model.offeringId = responseObject.data.offering_identifier
                            // Kept for "pick another number", as the onboarding collector does.
                            model.onboarding = responseObject.data
                            // fetch offerings for the loaded plans
                            model.getPackagesFromRevenueCat(model.allPlans)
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
