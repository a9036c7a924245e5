package app.data.model

import coach.zing.fitness.workout.data.models.WorkoutSetResultRoundDataDbo

/**
 * One row of workout_set_result. An id of 0 lets SQLite assign the key on insert; roundData is
 * stored as JSON.
 */
data class WorkoutSetResult(
    val id: Int = 0,
    val workoutId: String,
    val resultId: String,
    val exerciseId: String,
    val exercisePrimaryId: String,
    val setId: String,
    val rounds: Int,
    val roundData: List<WorkoutSetResultRoundDataDbo>,
)
