package billing.server

/**
 * The payments server's endpoint URLs.
 */
interface Navigator {
    fun subscriptionsUrl(): String

    fun featuresUrl(): String
}
