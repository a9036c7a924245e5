/*
 * Holds the gym type screen's progress value and selectable option rows.
 */
package app.onboarding4

data class GymTypeUiState(
    val progress: Float,
    val items: List<FitnessLevelItem>,
)
