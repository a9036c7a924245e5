/*
 * Holds the immutable snapshot that the workout plan details screen renders. Resource fields are
 * plain Int ids, with 0 as the default when nothing is set, and the list fields use immutable
 * collections.
 */
package coach.zing.fitness.feature.workout.plan

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * UI state for the workout plan details screen.
 */
public data class WorkoutPlanDetailsUiState(
    val headerImage: Int = 0,
    val goal: String = "",
    val description: String = "",
    val duration: String = "",
    val fitnessLevel: String = "",
    val environment: String = "",
    val environmentIcon: Int = 0,
    val isLoading: Boolean = false,
    val weekProgress: WeekProgress = WeekProgress(),
    val days: ImmutableList<PlanDayUiState> = persistentListOf(),
    val objectives: ImmutableList<PlanObjectiveUiState> = persistentListOf(),
) {
    /**
     * Holds two pre-formatted labels, one for each of the first two weeks of the plan.
     */
    public data class WeekProgress(
        val week1: String = "",
        val week2: String = "",
    )

    public data class PlanDayUiState(
        val weekDay: String,
        val title: String,
        val isActive: Boolean,
    )

    public data class PlanObjectiveUiState(
        val icon: Int,
        val description: String,
    )
}
