/*
 * Describes the recipient's carrier: country code, mcc and mnc numbers, and phone type.
 */
package com.solvetor.secondsms.models.responses.send_message_status

data class SendMessageStatusToPhoneCarrier(
    val country_code: String,
    val mcc: Int,
    val mnc: Int,
    val phone_type: String
)
