package app.workout

/**
 * exerciseProgresses holds every round of every exercise in the block, in order.
 */
data class WorkoutProgress(
    val id: String,
    val repeats: Int,
    val name: String,
    val type: SetPart,
    val restTime: Int?,
    val effort: Intensity2?,
    val exerciseProgresses: List<ExerciseRoundProgress>
)
