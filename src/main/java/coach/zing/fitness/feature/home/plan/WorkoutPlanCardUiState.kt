/*
 * Display-ready form of the workout plan card, built by WorkoutPlanCardUiStateMapper with resolved
 * strings, color resources and immutable date and card lists.
 */
package coach.zing.fitness.feature.home.plan

import kotlinx.collections.immutable.ImmutableList
import app.home.plan.WorkoutPlanCardDateUiState
import trophy.TrophyBadgeUiState

data class WorkoutPlanCardUiState(
	val title: String,
	val subtitle: String,
	val streaks: Int,
	val isSettingsButtonEnabled: Boolean,
	val trophyBadgeUiState: TrophyBadgeUiState?,
	val dates: ImmutableList<WorkoutPlanCardDateUiState>,
	val cards: ImmutableList<WorkoutState>
)
