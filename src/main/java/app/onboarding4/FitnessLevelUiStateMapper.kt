/*
 * Builds the fitness level screen state. Every ExperienceLevel value becomes one item with its
 * text resolved through the ResourceProvider.
 */
package app.onboarding4

import app.measurement.ResourceProvider
import coach.zing.fitness.feature.onboarding.organic.ExperienceLevel

class FitnessLevelUiStateMapper(
    private val resourceProvider: ResourceProvider,
) {
    fun buildUiState(
        progress: Float,
    ): FitnessLevelUiState {
        // Items follow the ExperienceLevel declaration order, so a new enum value adds an item
        // here with no other change. Each item starts unselected.
        val items = ExperienceLevel.entries.map { option ->
            FitnessLevelItem(
                key = option.key,
                title = resourceProvider.getString(option.titleRes),
                description = resourceProvider.getString(option.descriptionRes),
                isSelected = false,
            )
        }

        // The progress is passed through unchanged, without clamping or scaling.
        return FitnessLevelUiState(
            progress = progress,
            items = items,
        )
    }
}
