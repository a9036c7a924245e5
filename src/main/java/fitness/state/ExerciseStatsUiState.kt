package fitness.state

/**
 * UI state for the exercise stats.
 */
data class ExerciseStatsUiState(
    val count: Int = 0,
    val depth: Float = 0f,
    val time: String = "",
    val isRunningBar: Boolean = false,
)
