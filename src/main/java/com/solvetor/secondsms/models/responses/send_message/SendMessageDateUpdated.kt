/*
 * Holds a timestamp string with its timezone name and numeric timezone type.
 */
package com.solvetor.secondsms.models.responses.send_message

data class SendMessageDateUpdated(
    val date: String,
    val timezone: String,
    val timezone_type: Int
)
