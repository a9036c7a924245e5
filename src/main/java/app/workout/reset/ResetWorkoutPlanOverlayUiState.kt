/*
 * Overlay title, description and visibility, defaulting to empty text and hidden.
 */
package app.workout.reset

data class ResetWorkoutPlanOverlayUiState(
    val title: String = "",
    val description: String = "",
    val isVisible: Boolean = false,
)
