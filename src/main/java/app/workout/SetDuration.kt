/*
 * Records a set's start and optional end timestamps; duration stays null until an end exists.
 */
package app.workout

data class SetDuration(
    val setId: String,
    val start: Long,
    val end: Long?
) {
    val duration: Long? = if (end != null) end - start else null
}
