/*
 * Turns an exercise rest state into the rest screen's UI state: the time as plain text, fixed
 * title and button labels, and progress converted by ProgressStateMapper.
 */
package workout.rest

import mapper.ProgressStateMapper
import app.workout8.ExerciseState

class WorkoutRestStateMapper {
    fun mapState(state: ExerciseState.RestState): WorkoutRestUiState {
        val time = state.time.toString()
        val progress = progressMapper.toChartState(state.progress)

        return WorkoutRestUiState(
            time = time,
            title = "Rest",
            btnTitle = "+10 sec",
            progress = progress,
        )
    }

    private val progressMapper = ProgressStateMapper()
}
