/*
 * Represents one message with its sender, recipient, status, optional error and price details, and
 * media URLs.
 */
package com.solvetor.secondsms.models.responses


data class Message(
    val body: String,
    val conversation_id: String,
    val created_at: String,
    val error_code: String?,
    val error_message: String?,
    val from: String,
    val id: String,
    val price: String?,
    val status: String,
    val to: String,
    val media_url: List<String>?,
    val selected: Boolean = false
) {
    /**
     * Builds a local message with conversation_id "ON_BOARDING_MESSAGE", empty id, status and
     * recipient, an empty error_code and an empty media list.
     */
    constructor(body: String, from: String) : this(body, "ON_BOARDING_MESSAGE", "", "", null, from, "", null, "", "", emptyList())
}
