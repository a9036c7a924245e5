/*
 * Turns a configured Retrofit instance into an AuthApi implementation.
 */
package auth.provider

import coach.zing.fitness.authorization.data.api.AuthApi
import retrofit2.Retrofit

class AuthApiFactory() {

    fun createAuthApi(retrofit: Retrofit): AuthApi = retrofit.create(AuthApi::class.java)
}
