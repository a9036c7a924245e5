/*
 * Turns goal options into display rows, resolving each label resource to text and keeping the
 * option key as the row id.
 */
package onboarding.goalselection.ui

import app.measurement.ResourceProvider
import coach.zing.fitness.feature.onboarding.organic.goalselection.GoalOption

class GoalSelectionUiMapper(private val resourceProvider: ResourceProvider) {

    /**
     * The output keeps the input order, and an empty list yields no rows.
     */
    fun toUiState(goals: List<GoalOption>, progress: Float): GoalSelectionUiState {
        val uiGoals = goals.map { goal ->
            GoalSelectionUiState.GoalItemUiState(
                id = goal.key,
                title = resourceProvider.getString(goal.labelResId),
            )
        }
        return GoalSelectionUiState(
            progress = progress,
            goals = uiGoals,
        )
    }
}
