/*
 * Describes one capability type of a phone, which pivot links back to that phone.
 */
package com.solvetor.secondsms.models.responses.buy_addtional_number

data class Capability(
    val created_at: String,
    val deleted_at: String?,
    val id: Int,
    val pivot: Pivot,
    val type: String,
    val updated_at: String
)
