/*
 * Response pairing a list of areas with one NumberDetails object.
 */
package com.solvetor.secondsms.models.responses

data class AreasResponse(
    val areas: List<Area>,
    val number_details: NumberDetails
)
