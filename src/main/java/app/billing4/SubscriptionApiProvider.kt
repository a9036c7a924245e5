/*
 * Builds a WebSubscriptionApi implementation from the given Retrofit instance through
 * Retrofit.create.
 */
package app.billing4

import coach.zing.fitness.billing.data.WebSubscriptionApi
import retrofit2.Retrofit

class SubscriptionApiProvider {
    fun provideSubscriptionApi(retrofit: Retrofit): WebSubscriptionApi =
        retrofit.create(WebSubscriptionApi::class.java)
}
