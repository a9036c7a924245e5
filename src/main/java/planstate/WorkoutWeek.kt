package planstate

import app.ui.state.ExerciseUiState
import kotlinx.collections.immutable.ImmutableList

/**
 * One week of the previewed plan: its heading ("Week 1"), its title and its exercises.
 */
data class WorkoutWeek(
    val title: String,
    val subtitle: String,
    val items: ImmutableList<ExerciseUiState>,
)
