/*
 * Reports whether a message can be sent, with its price, the recipient carrier and remaining
 * credits.
 */
package com.solvetor.secondsms.models.responses.send_message_status

data class SendMessageStatus(
    val can_send_message: Boolean,
    val error_message: Any,
    val has_sms_capability: Boolean,
    val message_price: Double,
    val message_price_credits: Int,
    val to_phone_carrier: SendMessageStatusToPhoneCarrier,
    val user_remaining_credits: Int
)
