/*
 * Readiness of one cached video, with an optional thumbnail value.
 */
package videocache

data class VideoReady(
    val isReady: Boolean,
    val thumbnail: String?,
)
