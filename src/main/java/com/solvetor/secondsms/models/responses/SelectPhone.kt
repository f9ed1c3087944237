/*
 * Immutable data holder for one phone record. Properties typed Any, such as released_at, accept
 * values of any type, so callers must cast them before use.
 */
package com.solvetor.secondsms.models.responses

 /**
  * Equality, hashCode and copy compare all fourteen properties.
  */
 data class SelectPhone(
    val area_id: String,
    val capabilities: List<Any>,
    val country_id: String,
    val current: Boolean,
    val custom_greeting_url: Any,
    val forward_to_voicemail: Boolean,
    val friendly_name: String,
    val id: String,
    val name: String,
    val number: String,
    val phone_type_id: Int,
    val plan_user_id: String,
    val released_at: Any,
    val rent_cost: String
)
