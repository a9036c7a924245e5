package app.workout

/**
 * The element type of exerciseProgresses is not fixed, so callers must check each item's type.
 */
data class WorkoutProgress(
    val id: String,
    val repeats: Int,
    val name: String,
    val type: SetPart,
    val restTime: Int?,
    val effort: Intensity2?,
    val exerciseProgresses: List<*>
)
