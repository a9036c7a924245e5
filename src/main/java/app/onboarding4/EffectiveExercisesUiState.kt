/*
 * Holds the progress, header and exercise cards shown by EffectiveExercisesScreen.
 */
package app.onboarding4

data class EffectiveExercisesUiState(
    val progress: Float,
    val header: String = "",
    val items: List<ExerciseCardUiState> = emptyList(),
)
