/*
 * Declares the suspend Retrofit endpoints for the user profile, auth-token exchange, account
 * deletion and the one-time web-portal token. updateProfile and createProfile both POST to the
 * same path and differ only in the body type they send.
 */
package coach.zing.fitness.authorization.data.api

import coach.zing.fitness.authorization.data.models.AuthDto
import coach.zing.fitness.authorization.data.models.AuthTokenDto
import coach.zing.fitness.authorization.data.models.ProfileDto
import coach.zing.fitness.authorization.data.models.ProfileUpdateRequestDto
import coach.zing.fitness.authorization.data.models.WebPortalOneTimeTokenResponseDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface AuthApi {

    @GET("v1/user/profile/")
    suspend fun getProfile(): ProfileDto

    @POST("v1/user/profile/")
    suspend fun updateProfile(@Body request: ProfileUpdateRequestDto): ProfileDto

    @POST("v1/user/profile/")
    suspend fun createProfile(@Body request: ProfileDto): ProfileDto

    @POST("v1/user/auth/")
    suspend fun auth(@Body uuid: AuthDto): AuthTokenDto

    @POST("v3/user/account-delete/")
    suspend fun deleteAccount()

    /**
     * The return type is nullable, so callers must handle a missing token response.
     */
    @POST("v3/user/get-one-time-token")
    suspend fun getOneTimeToken(): WebPortalOneTimeTokenResponseDto?

}
