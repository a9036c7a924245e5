package app.workout.progress

/**
 * Holds the same part list as WorkoutProgressUiState, without its derived fractions.
 */
data class WorkoutProgressState(
    val parts: List<WorkoutProgressUiState.ProgressPart> =
        emptyList(),
)
