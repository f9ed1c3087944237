/*
 * Describes one phone record with its number, naming, cost and state fields. capabilities,
 * custom_greeting_url and released_at are typed Any, so callers must cast them before use.
 */
package com.solvetor.secondsms.models.responses

data class RenamePhone(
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
