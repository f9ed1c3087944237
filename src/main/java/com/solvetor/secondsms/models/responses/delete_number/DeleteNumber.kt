/*
 * Describes a number record and its capability list; custom_greeting_url and released_at may be
 * null, and rent_cost is held as a string, not a number.
 */
package com.solvetor.secondsms.models.responses.delete_number

data class DeleteNumber(
    val area_id: String,
    val capabilities: List<Capability>,
    val country_id: String,
    val current: Boolean,
    val custom_greeting_url: String?,
    val forward_to_voicemail: Boolean,
    val friendly_name: String,
    val id: String,
    val name: String,
    val number: String,
    val phone_type_id: Int,
    val plan_user_id: String,
    val released_at: String?,
    val rent_cost: String,
    val to_be_released: Boolean
)
