package fitness.state

/**
 * UI state for an exercise without reps.
 */
data class ExerciseNoRepsUiState(
    val time: String = "",
    val enabled: Boolean = false,
)
