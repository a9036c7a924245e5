package billing

import Wi.a_2
import coach.zing.fitness.billing.data.WebSubscriptionApi

class WebSubscriptionCanceller(
    private val authApi: a_2<WebSubscriptionApi>
) {
    suspend fun cancelWebSubscription(): Boolean {
        val response = authApi.get().cancelSubscription()
        // Any status other than exactly "ok" counts as a failed cancellation.
        return response.status == "ok"
    }
}
