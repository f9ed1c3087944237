package com.solvetor.secondsms.ui.plans

import com.solvetor.secondsms.ui.plans.PlansViewModel.UiState

// Catch handler of the purchased numbers flow: reports the failure as an error message
internal class PurchasedNumbersErrorHandler(
    private val model: PlansViewModel
) {
    /**
     * Sends the failure as an error message without clearing loading.
     */
    suspend fun handleError(throwable: Throwable) {
        // Sends only the throwable's string form, and never clears loading state here.
        model.stateChannel.send(UiState.ErrorMessage(throwable.toString()))
    }
}
