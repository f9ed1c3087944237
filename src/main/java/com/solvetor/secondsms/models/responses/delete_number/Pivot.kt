/*
 * Holds one pairing of a capability id with a phone id.
 */
package com.solvetor.secondsms.models.responses.delete_number

data class Pivot(
    val capability_id: Int,
    val phone_id: String
)
