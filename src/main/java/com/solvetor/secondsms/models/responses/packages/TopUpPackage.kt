/*
 * Describes one buyable credit top-up with its price text, product id and best_value flag.
 */
package com.solvetor.secondsms.models.responses.packages

import com.revenuecat.purchases.Package

/**
 * revenueCatPackage is the only var and is nullable, so a Package can be attached after
 * construction.
 */
data class TopUpPackage(
    val best_value: Boolean,
    val credits: Int,
    val description: String,
    val id: String,
    val name: String,
    val os_type: Int,
    val price: String,
    val product_id: String,
    var revenueCatPackage: Package?
)
