package app.data.model

/**
 * The data_ columns of workout_result. environment and met may be null; the muscle-group lists
 * are stored as text.
 */
data class WorkoutData2(
    val exercisesCount: Int,
    val environment: String?,
    val presetType: String,
    val presetName: String,
    val isCalisthenics: Boolean,
    val type: String,
    val muscleGroupsPrimary: List<String>,
    val muscleGroupsSecondary: List<String>,
    val met: Float?,
)
