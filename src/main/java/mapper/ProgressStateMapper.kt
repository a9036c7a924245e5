package mapper

import app.workout.progress.WorkoutProgressState
import app.workout.progress.WorkoutProgressUiState
import app.workout.progress.WorkoutProgressUiState.ProgressPart

/** Maps domain progress state to UI progress model. */
class ProgressStateMapper {
    /** Converts domain progress state into UI progress state. */
    fun toChartState(state: WorkoutProgressState): WorkoutProgressUiState {
        // Gives one ProgressPart per domain part, in the same order. completedPartsCount and
        // partsCount become fillCount and count. No parts gives an empty chart.
        return WorkoutProgressUiState(
            state.parts.map { part ->
                ProgressPart(
                    weight = part.weight,
                    fillCount = part.completedPartsCount.toLong(),
                    isCurrent = part.isCurrent,
                    count = part.partsCount.toLong(),
                )
            },
        )
    }
}
