/*
 * Holds the results header: workout name, left and right blocks and workout time, defaulting to
 * empty values and zero.
 */
package app.workout.results

data class WorkoutResultHeaderState(
    val workoutName: String = "",
    val leftBlock: WorkoutHeaderBlockState = WorkoutHeaderBlockState(),
    val rightBlock: WorkoutHeaderBlockState = WorkoutHeaderBlockState(),
    val workoutTime: Int = 0,
)
