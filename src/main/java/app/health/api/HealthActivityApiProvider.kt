/*
 * Lets the given Retrofit instance generate the HealthActivityApi implementation and returns it.
 */
package app.health.api

import coach.zing.fitness.healthconnect.data.api.HealthActivityApi
import retrofit2.Retrofit

class HealthActivityApiProvider {
    fun createHealthActivityApi(retrofit: Retrofit): HealthActivityApi {
        return retrofit.create(HealthActivityApi::class.java)
    }
}
