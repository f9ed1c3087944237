/*
 * Pairs a capability id with a phone id; SubscriptionPhoneCapability embeds it as pivot.
 */
package com.solvetor.secondsms.models.responses.settings

data class SubscriptionPhoneCapabilityPivot (
    val capability_id: Int,
    val phone_id: String
)
