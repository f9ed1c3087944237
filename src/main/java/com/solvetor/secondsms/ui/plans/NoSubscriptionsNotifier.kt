/*
 * Queues the no_subs string resource as a status code on the view model's state channel.
 */
package com.solvetor.secondsms.ui.plans

import com.solvetor.secondsms.R

suspend fun NoSubscriptionsNotifier(model: PlansViewModel) {
    model.stateChannel.send(PlansViewModel.UiState.StatusCode(R.string.no_subs))
}
