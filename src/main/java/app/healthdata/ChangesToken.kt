/*
 * Holds a token string together with its Long timestamp value.
 */
package app.healthdata

data class ChangesToken(val token: String, val timestamp: Long)
