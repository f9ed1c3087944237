/*
 * Pairs a Capability id (Int) with a Phone id (String), matching the types of their id fields.
 */
package com.solvetor.secondsms.models.responses.buy_addtional_number

data class Pivot(
    val capability_id: Int,
    val phone_id: String
)
