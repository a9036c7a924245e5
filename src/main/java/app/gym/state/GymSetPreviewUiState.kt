/*
 * Holds the display state of a gym set preview as plain data: texts, a change flag, the exercise
 * list and a dialog state, each with a default so a no-argument call builds an empty, non-null
 * state.
 */
package app.gym.state

import androidx.compose.runtime.Immutable
import app.workout.progress.ChangeRoundDialogUiState
import app.workout.progress.WorkoutSetExerciseUiState
import app.workout.progress.WorkoutProgressUiState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

data class GymSetPreviewUiState(
    val id: String = "",
    val subtitle: String = "",
    val buttonTitle: String = "",
    val canBeChanged: Boolean = false,
    val exercises: WorkoutExercisesUiState = WorkoutExercisesUiState(),
    val changeParamsDialog: ChangeRoundDialogUiState = ChangeRoundDialogUiState(),
    val prireRix: Boolean = false
) {
    @Immutable
    data class HeaderUiState(
        val restTime: String = "",
        val title: String = "",
        val collapsedTitle: String = "",
        val caption: String = "",
        val progress: WorkoutProgressUiState = WorkoutProgressUiState()
    )

    @Immutable
    data class WorkoutExercisesUiState(
        val exercises: ImmutableList<WorkoutSetExerciseUiState> = emptyList<WorkoutSetExerciseUiState>().toImmutableList()
    )
}
