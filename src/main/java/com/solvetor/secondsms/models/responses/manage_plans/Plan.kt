/*
 * Describes one plan with its credits, product id and whether the user is subscribed to it.
 */
package com.solvetor.secondsms.models.responses.manage_plans

import com.revenuecat.purchases.Package

/**
 * revenueCatPackage is the only var, so a Package can be set after construction; renews_at may be
 * null.
 */
data class Plan(
    val credits: Int,
    val description: String,
    val id: String,
    val product_id: String,
    val name: String,
    val plan_type: String,
    val renews_at: String?,
    val subscribed: Boolean,
    var revenueCatPackage: Package?
)
