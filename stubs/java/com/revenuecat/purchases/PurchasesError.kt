// Stand-in for RevenueCat's PurchasesError and PurchasesErrorCode (com.revenuecat.purchases).
package com.revenuecat.purchases

class PurchasesError(
    val code: PurchasesErrorCode,
    val underlyingErrorMessage: String? = null,
) {
    val message: String
        get() = code.description

    override fun toString() = "PurchasesError(code=$code, message=$message, underlyingErrorMessage=$underlyingErrorMessage)"
}

/**
 * There are only two codes here, while RevenueCat defines many more.
 */
enum class PurchasesErrorCode(val description: String) {
    StoreProblemError("There was a problem with the store."),
    ConfigurationError("The product catalogue could not be read."),
}
