/*
 * Immutable value pairing a billing response code with a text message.
 */
package app.billing2

data class BillingResult(
    val responseCode: BillingResponseCode,
    val message: String
)
