/*
 * Describes one capability entry, tied to a Pivot, with an untyped deleted_at.
 */
package com.solvetor.secondsms.models.responses.delete_number

data class Capability(
    val created_at: String,
    val deleted_at: Any,
    val id: Int,
    val pivot: Pivot,
    val type: String,
    val updated_at: String
)
