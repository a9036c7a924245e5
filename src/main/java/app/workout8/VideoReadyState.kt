/*
 * Immutable video readiness flag with an optional thumbnail, defaulting to not ready.
 */
package app.workout8

data class VideoReadyState(
    val isReady: Boolean = false,
    val thumbnail: String? = null
)
