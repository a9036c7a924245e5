/*
 * Builds the two billing endpoint URLs by appending two fixed path segments to a base URL that is
 * parsed once.
 */
package billing.server

import okhttp3.HttpUrl.Companion.toHttpUrl

internal class BillingUrlProvider(
    baseUrl: String,
) : Navigator {
    /**
     * toHttpUrl throws on a malformed base, so a bad URL fails at construction.
     */
    private val httpUrl = baseUrl.toHttpUrl()

    override fun subscriptionsUrl(): String {
        return httpUrl
            .newBuilder()
            .addPathSegment("subscriptions-tracker")
            .addPathSegment("get-subscriptions")
            .build()
            .toString()
    }

    override fun featuresUrl(): String {
        return httpUrl
            .newBuilder()
            .addPathSegment("feature-provisioner")
            .addPathSegment("get-features")
            .build()
            .toString()
    }
}
