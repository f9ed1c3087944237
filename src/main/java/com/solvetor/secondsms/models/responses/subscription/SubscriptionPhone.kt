/*
 * Describes one phone number attached to a subscription, with its capabilities; area, name and
 * release time may be null, while the other fields are required.
 */
package com.solvetor.secondsms.models.responses.subscription

import com.solvetor.secondsms.models.responses.settings.SubscriptionPhoneCapability

data class SubscriptionPhone(
    val area_id: String?,
    val capabilities: List<SubscriptionPhoneCapability>,
    val country_id: String,
    val created_at: String,
    val current: Boolean,
    val friendly_name: String,
    val id: String,
    val name: String?,
    val number: String,
    val phone_type_id: Int,
    val released_at: String?,
    val sid: String
)
