/*
 * Splits the available countries into a main list and an "other" list.
 */
package com.solvetor.secondsms.models.responses

data class CountriesResponse(
    val main_countries: List<Country>,
    val other_countries: List<Country>
)
