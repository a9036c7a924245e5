/*
 * Carries three nullable indexes, one each for duration, reps and weight.
 */
package app.workout.progress

data class ChangeRoundDialogResult(
    val durationIndex: Int?,
    val repsIndex: Int?,
    val weightIndex: Int?,
)
