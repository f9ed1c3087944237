/*
 * Describes an onboarding subscription plan for a number and country; revenueCatPackage is the
 * only mutable field, so a RevenueCat Package can be attached after the plan is built.
 */
package com.solvetor.secondsms.models.responses

import com.revenuecat.purchases.Package

data class OnBoardingPlan(
    val country_code: String,
    val country_id: String,
    val country_name: String,
    val credits: Int,
    val offering_identifier: String,
    val phone: String,
    val phone_type: String,
    val phone_type_id: Int,
    val plan_description: String,
    val plan_id: String,
    val plan_name: String,
    val plan_type: String,
    val product_id: String,
    val has_free_trial: Boolean,
    val free_trial_days: Int,
    var revenueCatPackage: Package?,
)
