/*
 * Carries a list of top-up packages with an offering identifier that may be null.
 */
package com.solvetor.secondsms.models.responses.packages

data class PackagesResponse(
    val offering_identifier: String?,
    val packages: List<TopUpPackage>
)
