/*
 * Builds the screen state in one pass, turning nullable numbers into text and handing progress to
 * a ProgressStateMapper.
 */
package app.exercise.ui

import app.home.exercise.HomeExerciseState
import mapper.ProgressStateMapper

/** Maps the home player's exercise page state to what its screen shows. */
class WorkoutExerciseUiStateMapper {
    private val progressMapper = ProgressStateMapper()

    /**
     * A missing time or repeat count gives an empty string, not "null"; repeats gain an x prefix,
     * so 12 shows as x12.
     */
    fun map(state: HomeExerciseState): WorkoutExerciseUiState = WorkoutExerciseUiState(
        title = state.exercise.title,
        time = state.exercise.time?.toString().orEmpty(),
        repeats = state.exercise.repeats?.let { "x$it" }.orEmpty(),
        isRest = state.isRest,
        restTime = state.restTimeLeft.toString(),
        thumbnail = state.videoReady.thumbnail,
        isPaused = state.isPaused,
        progress = progressMapper.toChartState(state.progress),
    )
}
