/*
 * Immutable record of one phone number with its identifiers, names, type and current flag.
 */
package com.solvetor.secondsms.models.responses.purchase_number

data class PurchasedNumber(
    val current: Boolean,
    val friendly_name: String,
    val id: String,
    val name: String,
    val number: String,
    val type: String
)
