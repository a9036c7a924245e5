package fitness.ui.state

import kotlinx.collections.immutable.ImmutableList

/**
 * The UIState of the Weekly workout adjusting screen.
 *
 * @property[progress] progress of weekly workout process.
 * @property[adjustments] exercises that will be change for tailor.
 * @property[reviews] exercises that could be change in the next tailor.
 */
data class WorkoutAdjustingUiState(
    val progress: Float,
    val adjustments: ImmutableList<AdjustmentProgressUiState>,
    val reviews: ImmutableList<UserReviewUiState>
)
