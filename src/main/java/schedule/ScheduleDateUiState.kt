/*
 * Display model for one date: its title and that day's workouts.
 */
package schedule

import kotlinx.collections.immutable.ImmutableList

data class ScheduleDateUiState(
    val title: String,
    val workouts: ImmutableList<ScheduleWorkoutUiState>,
)
