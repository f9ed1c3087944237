/*
 * Holds one onboarding entrance choice: titles, tag, country code and colours kept as strings.
 */
package com.solvetor.secondsms.models.onboarding

data class EntranceOption(
    val containerOutlineColorCode: String,
    val countryCode: String,
    val description: String,
    val tagColorAndroid: String,
    val tagTitle: String,
    val title: String
)
