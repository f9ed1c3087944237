/*
 * Combines plan, subscription and optional phone details; callers must handle a null phone.
 */
package com.solvetor.secondsms.models.responses.settings

data class Settings(
    val phone: SettingsPhone?,
    val plan: SettingsSubscriptionPlan,
    val subscription: SettingsSubscription
)
