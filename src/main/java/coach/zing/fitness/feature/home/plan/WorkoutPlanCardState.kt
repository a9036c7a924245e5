/*
 * Holds the home workout plan card's state before display. WorkoutPlanCardStateMapper fills it in
 * steps through copy, and WorkoutPlanCardUiStateMapper turns it into display state. Its defaults
 * describe a card that is still loading.
 */
package coach.zing.fitness.feature.home.plan

import workoutplan.loader.GenerationStatus
import app.home.plan.WorkoutPlanCardDateState
import app.home.plan.WorkoutPlanCardDay
import trophy.TrophyBadgeState

data class WorkoutPlanCardState(
	val name: String = "",
	val selectedDayIndex: Int = 1,
	val streaks: Int = 0,
	val trophyBadgeState: TrophyBadgeState? = null,
	val planLoadStatus: GenerationStatus = GenerationStatus.LOADING,
	val workoutDays: List<WorkoutPlanCardDay> = emptyList(),
	val days: List<WorkoutPlanCardDateState> = emptyList(),
	val cards: List<ExerciseState> = listOf(ExerciseState.Loading)
)
