/*
 * One additional credit package offer: credit count, price as text, product id and best_value
 * flag.
 */
package com.solvetor.secondsms.models.responses

data class AdditionalPackage(
    val best_value: Boolean,
    val credits: Int,
    val description: String,
    val id: String,
    val name: String,
    val os_type: Int,
    val price: String,
    val product_id: String
)
