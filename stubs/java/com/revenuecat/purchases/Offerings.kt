// Stand-in for RevenueCat's Offerings, Offering and Package (com.revenuecat.purchases).
package com.revenuecat.purchases

import com.revenuecat.purchases.models.StoreProduct

class Offerings(private val all: Map<String, Offering>) {
    operator fun get(identifier: String): Offering? = all[identifier]
}

class Offering(val availablePackages: List<Package>)

class Package(val product: StoreProduct)
