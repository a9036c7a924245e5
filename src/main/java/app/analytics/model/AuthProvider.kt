/*
 * Pairs each sign-in provider constant with a fixed Long code, UNDEFINED being 0.
 */
package app.analytics.model

enum class AuthProvider(val code: Long) {
    UNDEFINED(0),
    EMAIL(1),
    APPLE(2),
    GOOGLE(3),
    FACEBOOK(4);

    companion object
}
