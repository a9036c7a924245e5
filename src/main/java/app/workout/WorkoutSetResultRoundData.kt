/*
 * One logged round; each measurement may be null, completion is always set.
 */
package app.workout

data class WorkoutSetResultRoundData(
    val reps: Int?,
    val weight: Double?,
    val duration: Int?,
    val isCompleted: Boolean
)
