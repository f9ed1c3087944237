/*
 * Message attachment given by timestamp, thumbnail string and a video flag.
 */
package com.solvetor.secondsms.models.responses

data class Attachment(
    val timestamp: Long,
    val thumbnail: String,
    val isVideo: Boolean
)
