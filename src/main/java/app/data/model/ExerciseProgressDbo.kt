/*
 * Holds reps, weight, duration and completion for one round of an exercise in a workout set; id
 * defaults to "exercisePrimaryId_round", underscore-joined, so it differs from the hyphenated id
 * in ExerciseChangesDbo.
 */
package app.data.model

data class ExerciseProgressDbo constructor(
    val exercisePrimaryId: String,
    val exerciseId: String,
    val workoutSetId: String,
    val round: Int,
    val reps: Int?,
    val weight: Double?,
    val duration: Int?,
    val isCompleted: Boolean,
    val id: String = "${exercisePrimaryId}_$round"
) {
    companion object
}
