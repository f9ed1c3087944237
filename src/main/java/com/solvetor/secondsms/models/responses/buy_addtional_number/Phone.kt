/*
 * Describes one phone number of a subscription and its capabilities; released_at is the only
 * nullable field.
 */
package com.solvetor.secondsms.models.responses.buy_addtional_number

data class Phone(
    val area_id: String,
    val capabilities: List<Capability>,
    val country_id: String,
    val created_at: String,
    val current: Boolean,
    val friendly_name: String,
    val id: String,
    val name: String,
    val number: String,
    val phone_type_id: Int,
    val released_at: String?,
    val sid: String
)
