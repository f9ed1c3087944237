/*
 * Holds one subscription package record: whether it is active, its change, cancel and expiry dates
 * as nullable strings, remaining credits, and any extra packages.
 */
package com.solvetor.secondsms.models.responses

data class BuyPackageData(
    val active: Boolean,
    val additional_packages: List<AdditionalPackage>,
    val cancelled_at: String?,
    val changed_at: String?,
    val expired_at: String?,
    val expires_at: String?,
    val human_readable_description: String,
    val id: String,
    val remaining_credits: Int,
    val subscription_type: String,
    val transaction_id: String,
    val user_id: String
)
