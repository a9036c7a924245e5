/*
 * Immutable screen state for workout results: a header with a title, a time and two caption
 * blocks, progress and muscle-load state, and a flat list of result rows.
 */
package app.workout.results

import app.workout.progress.MusclesLoadUiState
import app.workout.progress.WorkoutProgressUiState
import app.workout.progress.WorkoutSetExerciseUiState
import kotlinx.collections.immutable.ImmutableList

data class WorkoutResultsUiState(
    val header: HeaderUiState,
    val progress: WorkoutProgressUiState,
    val muscles: MusclesLoadUiState,
    val sets: ImmutableList<ResultsItem>,
) {

    data class HeaderBlockUiState(
        val title: String,
        val caption: String,
    )

    data class HeaderUiState(
        val title: String,
        val time: String,
        val leftBlock: HeaderBlockUiState,
        val rightBlock: HeaderBlockUiState,
        val hasCloseButton: Boolean,
    )

    /**
     * Row types of the flat results list, so headers, exercises and dividers render as one ordered
     * sequence.
     */
    sealed interface ResultsItem {

        data class WarmUpCoolDownHeader(val text: String) : ResultsItem

        data class SupersetHeader(val text: String) : ResultsItem

        data class Exercise(val exercise: WorkoutSetExerciseUiState) : ResultsItem

        data class CountHeader(val text: String) : ResultsItem

        /**
         * A divider holds no data, so one shared object serves every divider row.
         */
        data object Divider : ResultsItem
    }
}
