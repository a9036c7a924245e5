/*
 * Builds the goal-change state from a user profile, with one unlocked, imageless row per
 * FitnessGoalOption in enum order. Each row's title is its localized label, and the profile's
 * primary goal is kept as the initial goal.
 */
package goal.settings

import app.fitness.UserProfile
import app.measurement.ResourceProvider
import settings.ui.FitnessGoalMapper
import settings.ui.FitnessGoalOption
import settings.ui.SettingsSelectableItemState

class ChangeGoalStateFactory(
    private val resourceProvider: ResourceProvider,
    private val mapper: FitnessGoalMapper
) {
    fun createState(profile: UserProfile): ChangeGoalState {
        val initialGoalId = profile.primaryGoal

        return ChangeGoalState(
            initialGoal = initialGoalId,
            items = FitnessGoalOption.entries.map { option ->
                SettingsSelectableItemState(
                    id = option.id,
                    title = resourceProvider.getString(option.labelResId),
                    image = null,
                    isSelected = mapper.toFitnessGoal(profile.primaryGoal) == option,
                    isLocked = false,
                )
            },
        )
    }
}
