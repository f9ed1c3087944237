/*
 * Carries three Boolean tag flags, for weekly, monthly and three-month plans, each defaulting to
 * true.
 */
package com.solvetor.secondsms.ui.plans

data class ABShowTagsValues(
    val showWeeklyTag: Boolean = true,
    val showMonthlyTag: Boolean = true,
    val showThreeMonthsTag: Boolean = true
)
