package billing.server

/**
 * The payments server's endpoint URLs.
 */
internal interface Navigator {
    fun subscriptionsUrl(): String

    fun featuresUrl(): String
}
