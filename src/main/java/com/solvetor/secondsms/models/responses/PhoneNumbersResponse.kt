/*
 * Pairs a list of available numbers with one shared NumberDetails value.
 */
package com.solvetor.secondsms.models.responses

data class PhoneNumbersResponse(
        val availableNumbers: List<PhoneNumber>,
        val number_details: NumberDetails
)
