/*
 * Logs a RevenueCat PurchasesError's message and code, then sends only the message to the plan
 * screen as an ErrorMessage on the model's stateChannel.
 */
package com.solvetor.secondsms.ui.plans

import com.revenuecat.purchases.PurchasesError
import kotlinx.coroutines.CoroutineScope
import app.core.Logger

class SubscriptionErrorHandler(
    private val error: PurchasesError,
    private val model: PlansViewModel
) : suspend (CoroutineScope) -> kotlin.Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {

        Logger.logError(error.message + " " + error.code)
        model.stateChannel.send(PlansViewModel.UiState.ErrorMessage(error.message))
    }
}
