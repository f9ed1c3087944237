/*
 * Groups two URI strings, feedback and media, linked to a sent message.
 */
package com.solvetor.secondsms.models.responses.send_message

data class SendMessageSubresourceUris(
    val feedback: String,
    val media: String
)
