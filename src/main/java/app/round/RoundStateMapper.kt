/*
 * Turns gym set preview domain state into UI state for the set screen and its header. toUiState
 * picks the subtitle and button texts by whether the set is completed. It maps each exercise's
 * rounds through the round mapper with descriptions enabled and builds the change-parameters
 * dialog through the dialog mapper. toDialogState builds the header from the rest time, the titles
 * and a progress chart.
 */
package app.round

import app.collections.ImmutableLists
import app.gym.state.GymSetPreviewHeaderState
import app.gym.state.GymSetPreviewState
import app.gym.state.GymSetPreviewUiState
import app.measurement.ResourceProvider
import app.measurement.TimeFormatter
import app.workout.WorkoutSetWithProgress
import app.workout.gym.DifficultyResources
import app.workout.progress.ChangeRoundDialogUiState
import mapper.DialogUiStateMapper
import mapper.ProgressStateMapper
import mapper.RoundUiStateMapper
import app.workout.progress.WorkoutSetExerciseUiState

class RoundStateMapper(
    private val resourceProvider: ResourceProvider,
    private val roundUIStateMapper: RoundUiStateMapper,
    private val changeRoundDialogMapper: DialogUiStateMapper
) {

    /**
     * Owned by this mapper and used only to build the header progress chart in toDialogState.
     */
    private val dialogStateMapper = ProgressStateMapper()

    fun toUiState(
        state: GymSetPreviewState,
        workoutSet: WorkoutSetWithProgress?
    ): GymSetPreviewUiState {
        // Only the first exercise of the workout set decides whether the set may be changed; a
        // null set or an empty exercise list leaves canBeChanged false.
        val exercise = workoutSet?.exercisesWithProgress?.firstOrNull()

        // Every exercise takes isCompleted from the set-level flag. Inside the map, the lambda's
        // exercise shadows the local one, so exercise fields come from state.exercises. A missing
        // dialogState falls back to a default ChangeRoundDialogUiState.
        return GymSetPreviewUiState(
            id = state.setId,
            subtitle = if (state.isCompletedSet) resourceProvider
                .getString(DifficultyResources.completedSetSubtitle) else resourceProvider
                .getString(DifficultyResources.setSubtitle),
            buttonTitle = if (state.isCompletedSet) resourceProvider
                .getString(DifficultyResources.completedSetButtonTitle) else resourceProvider
                .getString(DifficultyResources.setButtonTitle),
            canBeChanged = exercise?.modification?.isAllowed ?: false,
            exercises = GymSetPreviewUiState.WorkoutExercisesUiState(
                exercises = ImmutableLists.copyOf(
                    state.exercises.map { exercise ->
                        WorkoutSetExerciseUiState(
                            id = exercise.exercisePrimaryId,
                            name = exercise.name,
                            image = exercise.image,
                            musclesImage = exercise.musclesImage,
                            isCompleted = state.isCompletedSet,
                            rounds = ImmutableLists.copyOf(exercise.rounds
                                .map { round ->
                                    roundUIStateMapper.roundToUiState(
                                        round,
                                        withDescriptions = true,
                                        exercise.equipment,
                                        exercise.movementPattern,
                                        exercise.bodyArea
                                    )
                                })
                        )
                    }
                )
            ),
            changeParamsDialog = state.dialogState?.let { dialogState ->
                changeRoundDialogMapper.toDialogState(
                    dialogState
                )
            } ?: ChangeRoundDialogUiState(),
            prireRix = state.prireRix
        )
    }

    fun toDialogState(
        state: GymSetPreviewHeaderState
    ): GymSetPreviewUiState.HeaderUiState {
        // For a completed set, the rest time is an empty string and the collapsed title shows the
        // set name. Otherwise, the rest time is formatted and the collapsed title is the generic
        // set dialog title.
        return GymSetPreviewUiState.HeaderUiState(
            restTime = if (state.isCompletedSet) "" else TimeFormatter
                .formatDuration(state.restTime),
            title = if (state.isCompletedSet) resourceProvider
                .getString(DifficultyResources.completedSetHeaderTitle) else resourceProvider
                .getString(DifficultyResources.setHeaderTitle),
            caption = state.name,
            collapsedTitle = if (state.isCompletedSet) state.name else resourceProvider
                .getString(DifficultyResources.setDialogTitle),
            progress = dialogStateMapper.toChartState(state.progress)
        )
    }
}
