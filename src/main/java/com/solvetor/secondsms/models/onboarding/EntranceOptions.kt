/*
 * Wrapper whose data field lists the onboarding entrance options.
 */
package com.solvetor.secondsms.models.onboarding

data class EntranceOptions(
    val data: List<EntranceOption>
)
