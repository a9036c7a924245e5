/*
 * Immutable state for the loading step: bar progress, step number and texts.
 */
package app.onboarding4

data class OnboardingStepLoadingUiState(
    val progress: Float,
    val step: Int,
    val title: String,
    val description: String,
)
