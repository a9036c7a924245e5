/*
 * Holds reps, weight and duration for one round of an exercise in a set; id defaults to
 * "exercisePrimaryId-round", hyphen-joined.
 */
package app.data.model

data class ExerciseChangesDbo constructor(
    val exercisePrimaryId: String,
    val exerciseId: String,
    val setId: String,
    val reps: Int?,
    val weight: Double?,
    val round: Int,
    val duration: Int?,
    val id: String = "$exercisePrimaryId-$round"
) {
    companion object
}
