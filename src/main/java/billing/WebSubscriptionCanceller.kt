/*
 * Cancels the web subscription, taking the API from the Provider on each call. It returns true
 * only when the response status equals "ok".
 */
package billing

import javax.inject.Provider
import coach.zing.fitness.billing.data.WebSubscriptionApi

class WebSubscriptionCanceller(
    private val authApi: Provider<WebSubscriptionApi>
) {
    suspend fun cancelWebSubscription(): Boolean {
        val response = authApi.get().cancelSubscription()
        return response.status == "ok"
    }
}
