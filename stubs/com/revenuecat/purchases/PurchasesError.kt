// Stand-in for RevenueCat's error (com.revenuecat.purchases): a code and its message.
package com.revenuecat.purchases

class PurchasesError(val code: PurchasesErrorCode, val underlyingErrorMessage: String? = null) {
    val message: String
        get() = code.description

    override fun toString(): String = "PurchasesError(code=$code, message='$message', underlyingErrorMessage=$underlyingErrorMessage)"
}

enum class PurchasesErrorCode(val description: String) {
    PurchaseCancelledError("Purchase was cancelled."),
}
