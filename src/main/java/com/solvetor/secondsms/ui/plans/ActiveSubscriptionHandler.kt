/*
 * Sends the plan screen a state built from RevenueCat customer info. If any subscription is
 * active, it sends PlanSelected with that product; otherwise it sends a not-active status code.
 * Both go through the model's stateChannel.
 */
package com.solvetor.secondsms.ui.plans

import com.solvetor.secondsms.R
import com.solvetor.secondsms.models.responses.settings.SubscriptionPlan
import com.revenuecat.purchases.CustomerInfo
import kotlinx.coroutines.CoroutineScope

class ActiveSubscriptionHandler(
    val info: CustomerInfo,
    val model: PlansViewModel,
    val plan: SubscriptionPlan
) : suspend (CoroutineScope) -> kotlin.Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {

        if (info.activeSubscriptions.isNotEmpty()) {
            // product id is the part before the first ':'
            val productId = info.activeSubscriptions.first().split(":")[0]
            model.stateChannel.send(PlansViewModel.UiState.PlanSelected(productId, plan))

        } else {
            model.stateChannel.send(
                PlansViewModel.UiState.StatusCode(
                    R.string.subscription_not_active
                )
            )

        }


    }
}
