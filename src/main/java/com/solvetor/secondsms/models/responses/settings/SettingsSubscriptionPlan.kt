/*
 * Immutable description of one purchasable plan: country and phone type, credits, duration, price
 * and store identifiers.
 */
package com.solvetor.secondsms.models.responses.settings

/**
 * Only description is nullable; every other property must be supplied at construction.
 */
data class SettingsSubscriptionPlan (
    val country: String,
    val country_code: String,
    val country_id: String,
    val credits: Int,
    val description: String?,
    val duration: Int,
    val id: String,
    val is_favorite: Boolean,
    val name: String,
    val phone_type: String,
    val phone_type_id: Int,
    val plan_type: String,
    val price: String,
    val product_id: String,
    val ab_parameter: String,
    val offering_identifier: String,
    val has_free_trial: Boolean,
    val lines: Int
)
