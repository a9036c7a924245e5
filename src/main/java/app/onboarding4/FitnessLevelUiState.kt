/*
 * Screen state holding a progress value and the list of fitness level items.
 */
package app.onboarding4

data class FitnessLevelUiState(
    val progress: Float = 0f,
    val items: List<FitnessLevelItem> = emptyList(),
)
