package workout.preview.composables

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import coach.zing.fitness.presentation.workout.management.rememberWorkoutManagementViewModel
import caltatix.ExpandExerciseSectionUiState
import settings.WorkoutSettings
import sh.calvin.reorderable.rememberReorderableLazyListState

@Composable
fun rememberSetSectionStateHolder(
    lazyListState: LazyListState,
    settings: WorkoutSettings,
    sectionState: ExpandExerciseSectionUiState?,
): SectionStateHolder {
    val managementViewModel = rememberWorkoutManagementViewModel(settings)
    val managementState = managementViewModel.state().collectAsState()

    // Item keys in this lazy list must be Strings, or the casts in onMove throw.
    val reorderableListState = rememberReorderableLazyListState(
        lazyListState = lazyListState,
        onMove = { from, to ->
            managementViewModel.moveExercise(from.key as String, to.key as String)
        },
    )

    // Keyed only on sectionState, so a new holder is built only when it changes. managementState
    // is passed as a State, so reads through it still see updates.
    return remember(sectionState) {
        SectionStateHolder(
            reorderableListState,
            sectionState,
            managementState,
            managementViewModel::onReordered,
        )
    }
}
