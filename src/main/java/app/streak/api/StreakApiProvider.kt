/*
 * Creates the Retrofit-backed StreakApi implementation from the Retrofit instance the caller
 * passes in.
 */
package app.streak.api

import coach.zing.fitness.streaks.data.api.StreakApi
import retrofit2.Retrofit

class StreakApiProvider {

  fun createStreakApi(retrofit: Retrofit): StreakApi {
    val streakApi = retrofit.create(StreakApi::class.java)
    return streakApi
  }
}
