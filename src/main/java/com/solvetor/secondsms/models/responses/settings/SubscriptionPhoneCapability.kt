/*
 * Phone capability record whose pivot links capability_id to phone_id; only deleted_at may be
 * null.
 */
package com.solvetor.secondsms.models.responses.settings

data class SubscriptionPhoneCapability (
    val created_at: String,
    val deleted_at: String?,
    val id: Int,
    val pivot: SubscriptionPhoneCapabilityPivot,
    val type: String,
    val updated_at: String
)
