package app.workout.progress

/**
 * Holds the parts WorkoutProgressUiState is mapped from, without its derived fractions.
 */
data class WorkoutProgressState(
    val parts: List<WorkoutProgressPart> =
        emptyList(),
)
