/*
 * Turns a set complete exercise state into the text and progress shown on the set complete screen.
 * COMPLETE shows a title built from the completed plan. GET_READY shows a caption, the next plan's
 * title and a summary line. Both types map progress through ProgressStateMapper.
 */
package app.ui.setcomplete

import app.measurement.ResourceProvider
import app.measurement.TimeFormatter
import coach.zing.fitness.R
import mapper.ProgressStateMapper
import mapper.WorkoutSetTitleFormatter
import app.workout8.ExerciseState

class SetCompleteUiMapper(
    private val setNameMapper: WorkoutSetTitleFormatter,
    private val resourceProvider: ResourceProvider,
) {
    private val progressMapper = ProgressStateMapper()

    fun toUiState(
        state: ExerciseState.SetCompleteState,
    ): SetCompleteUiState {

        return when (state.type) {

            ExerciseState.SetCompleteState.SetCompleteType.COMPLETE -> SetCompleteUiState(
                iconCaption = "",
                title = resourceProvider.getString(R.string.set_complete_title, setNameMapper.titleFor(requireNotNull(state.completedPlan))),
                progress = progressMapper.toChartState(state.progress),
                isPaused = state.isPaused,
                description = "",
            )

            ExerciseState.SetCompleteState.SetCompleteType.GET_READY -> SetCompleteUiState(
                startFrame = if (state.isInitialStateType) 77 else 0,
                iconCaption = resourceProvider.getString(R.string.get_ready_caption),
                title = setNameMapper.titleFor(state.nextPlan).orEmpty(),
                progress = progressMapper.toChartState(state.progress),
                isPaused = state.isPaused,
                description = buildList<String> {

                    add("${state.nextPlan.exercises.size} exercises")

                    // maxOf throws NoSuchElementException if the next plan has no exercises.
                    val mostRounds = state.nextPlan.exercises.maxOf { it.rounds }
                    add("$mostRounds rounds")

                    // A plan with 3 exercises, at most 4 rounds and a time of zero yields "3
                    // exercises · 4 rounds"; a nonzero time appends the formatted time followed by
                    // "min".
                    if (state.nextPlan.time != 0) {
                        add("${TimeFormatter.formatHours(state.nextPlan.time)} min")
                    }

                }.joinToString(separator = " · ")
            )
        }
    }
}
