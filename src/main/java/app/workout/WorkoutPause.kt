/*
 * One pause interval as Long timestamps; endTime may be null.
 */
package app.workout

data class WorkoutPause(
    val startTime: Long,
    val endTime: Long?
)
