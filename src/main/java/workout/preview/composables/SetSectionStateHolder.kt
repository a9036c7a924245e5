/*
 * Builds a holder that joins a preview section with the live item list from a workout management
 * view model and wires drag reordering of that list. The factory collects the view model's state
 * and creates a reorderable list state whose moves go to the view model by item key. It keeps one
 * holder per section value, and the holder's derived state recomputes when the collected state
 * changes.
 */
package workout.preview.composables

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import caltatix.ExpandExerciseSectionUiState
import coach.zing.fitness.presentation.workout.management.rememberWorkoutManagementViewModel
import management.WorkoutSettings
import sh.calvin.reorderable.ReorderableLazyListState
import sh.calvin.reorderable.rememberReorderableLazyListState
import workout.ui.WorkoutUIState

/**
 * Set section state: the section with the current set's items applied.
 */
internal data class SetSectionStateHolder(
    val reorderableLazyListState: ReorderableLazyListState,
    private val section: ExpandExerciseSectionUiState?,
    private val setState: State<WorkoutUIState?>,
    private val onReorderFinished: () -> Unit,
) {
    /**
     * Null when the collected state, its items or the section is null; otherwise it is a copy of
     * the section with its exercises replaced by the current items.
     */
    val sectionState: State<ExpandExerciseSectionUiState?> = derivedStateOf {
        setState.value?.items?.let { items ->
            section?.copy(
                exercises = items
            )
        }
    }

    fun reorderFinished() {
        onReorderFinished()
    }
}

@Composable
internal fun rememberSetSectionStateHolder(
    lazyListState: LazyListState,
    settings: WorkoutSettings,
    sectionState: ExpandExerciseSectionUiState?,
): SetSectionStateHolder {
    val managementViewModel = rememberWorkoutManagementViewModel(settings)
    val managementState = managementViewModel.state.collectAsState()

    // Item keys must be Strings, since both are cast before moveExercise is called.
    val reorderableListState = rememberReorderableLazyListState(
        lazyListState = lazyListState,
        onMove = { from, to ->
            managementViewModel.moveExercise(from.key as String, to.key as String)
        },
    )

    // Keyed only on sectionState, so a new holder is built only when the section changes.
    return remember(sectionState) {
        SetSectionStateHolder(
            reorderableListState,
            sectionState,
            managementState,
            managementViewModel::onReordered,
        )
    }
}
