// Stand-in for RevenueCat's CustomerInfo, EntitlementInfos, EntitlementInfo and PeriodType (com.revenuecat.purchases).
package com.revenuecat.purchases

class CustomerInfo(
    val activeSubscriptions: Set<String>,
    val entitlements: EntitlementInfos,
)

class EntitlementInfos(private val all: Map<String, EntitlementInfo>) {
    val active: Map<String, EntitlementInfo> = all.filterValues { it.isActive }

    operator fun get(identifier: String): EntitlementInfo? = all[identifier]
}

class EntitlementInfo(
    val isActive: Boolean,
    val periodType: PeriodType,
)

/**
 * Real RevenueCat also has an INTRO period type.
 */
enum class PeriodType { NORMAL, TRIAL }
