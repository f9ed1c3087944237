// Stand-in for RevenueCat's store models StoreProduct, Price, Period, StoreTransaction and GoogleProrationMode
// (com.revenuecat.purchases.models).
package com.revenuecat.purchases.models

class StoreProduct(
    val id: String,
    val price: Price,
    val period: Period?,
) {
    val sku: String
        get() = id
}

/**
 * Lacks RevenueCat's amount and currency.
 */
class Price(val formatted: String)

class Period(val iso8601: String)

class StoreTransaction(
    val orderId: String?,
    val purchaseToken: String,
)

enum class GoogleProrationMode { IMMEDIATE_WITHOUT_PRORATION }
