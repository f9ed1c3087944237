/*
 * Holds the subscription data returned when an additional number is bought, with each bought
 * number listed as a Phone in phones.
 */
package com.solvetor.secondsms.models.responses.buy_addtional_number

/**
 * Only the four lifecycle timestamps other than created_at and expires_at are nullable.
 */
data class BuyAdditionalNumber(
    val active: Boolean,
    val cancelled_at: String?,
    val changed_at: String?,
    val created_at: String,
    val expired_at: String?,
    val expires_at: String,
    val phones: List<Phone>,
    val plan_id: String,
    val product_id: String,
    val remaining_credits: Int,
    val subscription_id: String,
    val subscription_type: String,
    val transaction_id: String
)
