/*
 * Holds the access token plus an optional refresh token, email and user id.
 */
package app.fitness

data class AuthCredentials(
  val accessToken: String,
  val refreshToken: String?,
  val email: String?,
  val userId: String?
)
