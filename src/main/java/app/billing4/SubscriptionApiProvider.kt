package app.billing4

import coach.zing.fitness.billing.data.WebSubscriptionApi
import tl.t_2

class SubscriptionApiProvider {
    /**
     * Passes the WebSubscriptionApi class to b and returns the result unchanged.
     */
    fun provideSubscriptionApi(retrofit: t_2): WebSubscriptionApi =
        retrofit.b(WebSubscriptionApi::class.java)
}
