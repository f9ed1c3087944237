package com.solvetor.secondsms.ui.plans

// Catch handler of the subscribe flow
internal class SubscribeErrorHandler(private val model: PlansViewModel) {
    suspend fun handleError(throwable: Throwable) {
        // Reports the failure and also hides loading, unlike the purchased numbers handler.
        model.sendErrorAndHideLoading(throwable.toString())
    }
}
