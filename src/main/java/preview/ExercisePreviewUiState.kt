package preview

/**
 * Holds ready-to-display texts and a drawable id for one previewed exercise.
 */
data class ExercisePreviewUiState(
    val muscleGroup: String,
    val name: String,
    val duration: String,
    val imageRes: Int
)
