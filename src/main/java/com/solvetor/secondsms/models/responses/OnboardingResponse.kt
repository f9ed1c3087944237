/*
 * Carries onboarding data for an offered number, with its country, free-trial and pool flags;
 * offer_text may be null, and plans holds the subscription choices.
 */
package com.solvetor.secondsms.models.responses

import com.solvetor.secondsms.models.responses.settings.SubscriptionPlan

data class OnboardingResponse(
    val phone: String,
    val phone_type_id: Int,
    val phone_type: String,
    val country_id: String,
    val country_code: String,
    val country_name: String,
    val has_used_free_trial: Boolean,
    val offering_identifier: String,
    val is_from_pool: Boolean,
    val offer_text: String?,
    val plans: List<SubscriptionPlan>,
)
