/*
 * Reports an exception from the onboarding flow by sending an ErrorMessage with the throwable's
 * toString on the model's stateChannel. It does not go through sendErrorAndHideLoading, and it
 * emits nothing downstream.
 */
package com.solvetor.secondsms.ui.plans

import com.solvetor.secondsms.api.Resource
import com.solvetor.secondsms.models.responses.OnboardingResponse
import com.solvetor.secondsms.models.responses._base.ResponseObject
import kotlinx.coroutines.flow.FlowCollector

class OnBoardingErrorHandler(val model: PlansViewModel) :
    suspend (FlowCollector<Resource<ResponseObject<OnboardingResponse>>>, Throwable) -> Unit {
    override suspend fun invoke(
        flowCollector: FlowCollector<Resource<ResponseObject<OnboardingResponse>>>,
        throwable: Throwable
    ) {
        model.stateChannel.send(PlansViewModel.UiState.ErrorMessage(throwable.toString()))
    }
}
