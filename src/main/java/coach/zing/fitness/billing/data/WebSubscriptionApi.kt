/*
 * Retrofit endpoint that cancels a web subscription and returns its status.
 */
package coach.zing.fitness.billing.data

import retrofit2.http.POST

interface WebSubscriptionApi {
    @POST("v3/subscriptions/cancel-subscription-user/")
    suspend fun cancelSubscription(): UnsubscribeStatusDto
}
