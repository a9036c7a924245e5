/*
 * Holds everything one gym exercise screen shows as a single immutable snapshot, nesting the
 * round, rest overlay, parameter dialog and video states.
 */
package app.gym.uistate

import app.workout.progress.ChangeRoundDialogUiState
import app.workout.progress.RoundUIState
import app.workout8.VideoReadyUiState

data class GymExerciseUiState(
    val roundTitle: String = "",
    val roundCount: String = "",
    val exerciseName: String = "",
    val roundUIState: RoundUIState = RoundUIState(),
    val pageNumber: Int = 0,
    val restUiState: GymRestUiState = GymRestUiState(),
    val gymParamsDialogUiState: ChangeRoundDialogUiState = ChangeRoundDialogUiState(),
    val musclesImage: String = "",
    val isPaused: Boolean = true,
    val canBeChanged: Boolean = false,
    val videoReady: VideoReadyUiState = VideoReadyUiState(),
    val videoUrl:String=""
)
