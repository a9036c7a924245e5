package app.workout.progress

/**
 * Positions picked in the dialog's reps, duration and weight option lists.
 */
data class ChangeRoundDialogResult(
    val newDurationIndex: Int?,
    val newRepsIndex: Int?,
    val newWeightIndex: Int?,
)
