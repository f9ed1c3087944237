/*
 * Shows a RevenueCat purchase error's message as an error state.
 */
package com.solvetor.secondsms.ui.plans

import com.revenuecat.purchases.PurchasesError

suspend fun PurchaseErrorSubmitter(model: PlansViewModel, e: PurchasesError) {
    model.stateChannel.send(PlansViewModel.UiState.ErrorMessage(e.message))
}
