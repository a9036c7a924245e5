package workout.preview.composables

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import caltatix.ExpandExerciseSectionUiState
import sh.calvin.reorderable.ReorderableLazyListState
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
     * This is null when there is no set state, no items or no section. Only setState is tracked,
     * because section is a plain constructor value.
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
