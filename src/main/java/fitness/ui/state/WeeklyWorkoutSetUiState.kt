package fitness.ui.state

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * The UIState of the Weekly workout installation screen.
 *
 * @property[progress] current position of workout installation progress.
 */
data class WeeklyWorkoutSetUiState(
    val progress: Float = 0f,

    val days: ImmutableList<WeekDayUiState> = persistentListOf(),

    val durations: ImmutableList<DurationUiState> = persistentListOf(),

    val isNextEnabled: Boolean = false
)
