/*
 * Describes one phone number with its area, country, type, display names and optional release
 * time.
 */
package com.solvetor.secondsms.models.responses.settings

data class SettingsPhone(
    val area_id: String,
    val area_name: String,
    val country_id: String,
    val current: Boolean,
    val friendly_name: String,
    val id: String,
    val name: Any,
    val number: String,
    val phone_type_id: Int,
    val plan_user_id: String,
    val released_at: String?
)
