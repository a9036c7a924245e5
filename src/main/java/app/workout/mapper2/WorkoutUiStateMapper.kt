/*
 * Builds the screen states for an active gym exercise and for the rest period between its rounds.
 * Both entry points share private helpers for the round label and the "position/total" counter, so
 * the exercise screen and the rest overlay show matching text. Round and dialog sub-states are
 * delegated to the two injected mappers.
 */
package app.workout.mapper2

import app.gym.uistate.GymExerciseState
import app.gym.uistate.GymExerciseUiState
import app.gym.uistate.GymRestUiState
import app.gym.uistate.RestExerciseState
import app.measurement.TimeFormatter
import app.workout.ExerciseWithProgress
import app.workout.SetPart
import app.workout.ExerciseType
import app.workout.progress.ChangeRoundDialogUiState
import mapper.DialogUiStateMapper
import mapper.RoundUiStateMapper
import app.workout8.VideoReadyUiState

class WorkoutUiStateMapper(
    private val roundWeightMapper: RoundUiStateMapper,
    private val changeRoundDialogUIStateMapper: DialogUiStateMapper,
) {

    /**
     * Position in the block is zero-based, so it is shifted by one. For example, position 0 with 4
     * total rounds gives "1/4".
     */
    private fun formatProgress(exerciseState: GymExerciseState): String {
        return "${exerciseState.positionInBlock + 1}/${exerciseState.totalRounds}"
    }

    /**
     * The main-part check runs first. WARMUP reads "Warm-up", and every other non-main type falls
     * through to "Cool-down".
     */
    private fun formatRoundType(exerciseState: GymExerciseState): String {
        return when {
            exerciseState.type.isMainPart() -> "Round"
            exerciseState.type == SetPart.WARMUP -> "Warm-up"
            else -> "Cool-down"
        }
    }

    /**
     * Video counts as ready only while the exercise is also visible, so a loaded video on a hidden
     * page reports not ready. The thumbnail is passed through either way.
     */
    private fun buildTimerState(exerciseState: GymExerciseState): VideoReadyUiState {
        return VideoReadyUiState(
            isReady = exerciseState.videoReady.isReady && exerciseState.isVisible,
            thumbnail = exerciseState.videoReady.thumbnail,
        )
    }

    fun toUiState(
        exerciseState: GymExerciseState,
        exerciseWithProgress: ExerciseWithProgress?
    ): GymExerciseUiState {
        // Permission comes from the progress record first. If the record or its modification is
        // null, it falls back to the exercise state's own possibility, and it is false when both
        // are missing.
        val canBeChanged = exerciseWithProgress?.modification?.isAllowed
            ?: exerciseState.modificationPossibility?.isAllowed
            ?: false
        val roundTitle = formatRoundType(exerciseState)
        val progress = formatProgress(exerciseState)

        // Equipment entries that are not ExerciseType are dropped before the round mapper sees
        // them. Without dialog state, a default ChangeRoundDialogUiState is used.
        return GymExerciseUiState(
            roundTitle = roundTitle,
            roundCount = progress,
            exerciseName = exerciseState.exerciseName,
            roundUIState = roundWeightMapper.roundToUiState(
                exerciseState.roundState,
                withDescriptions = true,
                equipment = exerciseState.equipment.filterIsInstance<ExerciseType>(),
                ordering = exerciseState.movementPattern,
                focus = exerciseState.bodyArea
            ),
            pageNumber = exerciseState.pageNumber,
            gymParamsDialogUiState = exerciseState.dialogState?.let {
                changeRoundDialogUIStateMapper.toDialogState(it)
            } ?: ChangeRoundDialogUiState(),
            musclesImage = exerciseState.musclesImage,
            isPaused = exerciseState.isPaused,
            canBeChanged = canBeChanged,
            videoReady = buildTimerState(exerciseState),
            videoUrl = exerciseState.video
        )
    }

    fun toExerciseUiState(
        exerciseState: RestExerciseState,
        gymExerciseState: GymExerciseState
    ): GymRestUiState {
        // The title joins label and counter with a space, for example "Warm-up 1/3". The label and
        // counter come from the gym state, while time and overlay visibility come from the rest
        // state.
        return GymRestUiState(
            title = "${formatRoundType(gymExerciseState)} ${formatProgress(gymExerciseState)}",
            time = TimeFormatter.formatDuration(exerciseState.restTime),
            restOverlayVisible = exerciseState.isRest
        )
    }
}
