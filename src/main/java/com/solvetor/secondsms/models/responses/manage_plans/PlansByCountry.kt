/*
 * Groups the plans offered for one country and finds the plan marked subscribed.
 */
package com.solvetor.secondsms.models.responses.manage_plans

data class PlansByCountry(
    val country: String,
    val country_flag: String,
    val id: String,
    val offering_identifier: String,
    val phones: List<String>,
    val plans: List<Plan>
) {

    /**
     * Scans plans in list order and returns the first with subscribed true, or null when none is
     * or the list is empty.
     */
    fun getSubscribedPlan(): Plan? {
        plans.forEach { plan -> if (plan.subscribed) return plan }
        return null
    }
    /**
     * Uses the same scan as getSubscribedPlan but returns that plan's product_id, or an empty
     * string when none matches.
     */
    fun getSubscribedSKU(): String {
        plans.forEach { plan -> if (plan.subscribed) return plan.product_id }
        return ""
    }
}
