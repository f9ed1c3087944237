/*
 * Holds a creation date string with its timezone name and type code.
 */
package com.solvetor.secondsms.models.responses.send_message

data class SendMessageDateCreated(
    val date: String,
    val timezone: String,
    val timezone_type: Int
)
