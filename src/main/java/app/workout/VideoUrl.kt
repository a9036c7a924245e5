/*
 * Carries optional landscape and portrait video URL strings; either orientation may be missing.
 */
package app.workout

data class VideoUrl(
    val landscape: String?,
    val portrait: String?
)
