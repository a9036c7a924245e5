/*
 * Immutable snapshot of progress, goal text and entry source driving the screen.
 */
package app.goals

import app.onboarding4.NewYearResolution.OnboardingSource

data class OnboardingNewYearResolutionUiState(
    val progress: Float,
    val goal: String,
    val source: OnboardingSource,
)
