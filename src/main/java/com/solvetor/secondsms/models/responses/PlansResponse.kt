/*
 * Bundles a list of subscription plans with an offering identifier, which may be null.
 */
package com.solvetor.secondsms.models.responses

import com.solvetor.secondsms.models.responses.settings.SubscriptionPlan

data class PlansResponse(
        val plans: List<SubscriptionPlan>,
        val offering_identifier: String?
)
