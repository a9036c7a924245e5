/*
 * Login error kinds paired with Long codes, with zero meaning UNDEFINED.
 */
package app.analytics.model

enum class LoginError(val code: Long) {
    UNDEFINED(0),
    LOG_IN_ERROR(1),
    WRONG_EMAIL_PASSWORD(2),
    ;

    companion object
}
