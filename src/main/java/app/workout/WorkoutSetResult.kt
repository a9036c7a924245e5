/*
 * Links one exercise's logged rounds to its result, workout and set ids.
 */
package app.workout

data class WorkoutSetResult(
    val resultId: String,
    val workoutId: String,
    val setId: String,
    val exerciseId: String,
    val exercisePrimaryId: String,
    val rounds: Int,
    val roundData: List<WorkoutSetResultRoundData>
)
