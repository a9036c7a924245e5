/*
 * Required redirect URL and one-time token, plus a nullable status and message.
 */
package app.fitness

@Suppress("unused")
data class WebPortalOneTimeToken(
    val status: String?,
    val message: String?,

    val redirectUrl: String,
    val oneTimeToken: String,
)
