/*
 * Immutable record of one sent message, holding addresses, body, status, pricing and error
 * details, plus three nested date objects and a subresource URI object.
 */
package com.solvetor.secondsms.models.responses.send_message

/**
 * Only errorCode, errorMessage, messagingServiceSid and price accept null, and every other field
 * must be non-null.
 */
data class SendMessage(
    val accountSid: String,
    val apiVersion: String,
    val body: String,
    val dateCreated: SendMessageDateCreated,
    val dateSent: SendMessageDateSent,
    val dateUpdated: SendMessageDateUpdated,
    val direction: String,
    val errorCode: String?,
    val errorMessage: String?,
    val from: String,
    val messagingServiceSid: String?,
    val numMedia: String,
    val numSegments: String,
    val price: String?,
    val priceUnit: String,
    val sid: String,
    val status: String,
    val subresourceUris: SendMessageSubresourceUris,
    val to: String,
    val uri: String
)
