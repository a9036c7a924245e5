/*
 * Same fields as VideoReadyState: a readiness flag and an optional thumbnail.
 */
package app.workout8

data class VideoReadyUiState(
    val isReady: Boolean = false,
    val thumbnail: String? = null
)
