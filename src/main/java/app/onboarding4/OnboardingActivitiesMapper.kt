/*
 * Builds the initial state for the activities onboarding step. It creates one item per
 * TrainingFocus entry in declaration order, resolving each entry's titles through
 * ResourceProvider. Every item starts unselected and the Next button starts disabled, whatever the
 * supplied progress.
 */
package app.onboarding4

import coach.zing.fitness.feature.onboarding.organic.TrainingFocus
import app.measurement.ResourceProvider

class OnboardingActivitiesMapper(
    private val resourceProvider: ResourceProvider,
) {

    fun toUiState(progress: Float): OnboardingActivitiesUiState {
        val items = TrainingFocus.entries.map {
            FitnessLevelItem(
                key = it.key,
                title = resourceProvider.getString(it.titleRes),
                description = if (it.descriptionRes != 0) {
                    resourceProvider.getString(it.descriptionRes)
                } else {
                    ""
                },
                isSelected = false,
            )
        }
        return OnboardingActivitiesUiState(
            progress = progress,
            items = items,
            isNextEnabled = false,
        )
    }
}
