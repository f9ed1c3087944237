/*
 * Carries an offered phone number with its type, country, pool flag and offer text.
 */
package com.solvetor.secondsms.models.responses

data class NumberDetails(
    val is_from_pool: Boolean,
    val number: String,
    val phone_type_id: String,
    val country_id: String,
    val offer_text: String,
)
