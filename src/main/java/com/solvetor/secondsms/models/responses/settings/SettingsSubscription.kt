/*
 * Immutable subscription record; cancelled_at and changed_at are typed Any, so readers must check
 * their runtime type before use.
 */
package com.solvetor.secondsms.models.responses.settings

data class SettingsSubscription (
    val active: Boolean,
    val cancelled_at: Any,
    val changed_at: Any,
    val expired_at: String?,
    val expires_at: String?,
    val id: String,
    val plan_id: String,
    val human_readable_description: String?,
    val remaining_credits: Int,
    val subscription_type: String,
    val transaction_id: String,
    val user_id: String
)
