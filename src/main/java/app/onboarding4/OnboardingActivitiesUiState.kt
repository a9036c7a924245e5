/*
 * Holds progress, the selectable fitness items and whether Next is enabled.
 */
package app.onboarding4

data class OnboardingActivitiesUiState(
    val progress: Float = 0f,
    val items: List<FitnessLevelItem> = emptyList(),
    val isNextEnabled: Boolean = false,
)
