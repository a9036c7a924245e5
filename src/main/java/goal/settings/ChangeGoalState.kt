/*
 * Holds the goal-change screen's domain state: the starting goal, the goal rows and the overlay
 * flag.
 */
package goal.settings

import app.fitness.FitnessGoal
import settings.ui.SettingsSelectableItemState

data class ChangeGoalState(
    val initialGoal: FitnessGoal? = null,
    val items: List<SettingsSelectableItemState> = emptyList(),
    val isResetProgressOverlayVisible: Boolean = false,
)
