/*
 * Same fields as SendMessageDateCreated but a separate type, so the two are not interchangeable.
 */
package com.solvetor.secondsms.models.responses.send_message

data class SendMessageDateSent(
    val date: String,
    val timezone: String,
    val timezone_type: Int
)
