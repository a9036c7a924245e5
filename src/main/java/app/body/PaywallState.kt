package app.body

/**
 * The body scan report's paywall card: the buy button's text, which carries the report's price.
 */
data class PaywallState(
    val buyButtonText: String
)
