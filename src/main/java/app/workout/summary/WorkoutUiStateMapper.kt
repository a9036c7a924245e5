/*
 * Turns the domain WorkoutResultsState into the WorkoutResultsUiState the results screen renders.
 * map formats the header, the progress chart and the muscle lists directly. buildSectionItems
 * flattens the exercise sections into one ordered list of rows: a count header before the first
 * main part, headers for other parts and supersets, one row per exercise, and dividers. Localized
 * text comes from the injected formatters and the resource provider.
 */
package app.workout.summary

import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.LocaleList
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import mapper.ExerciseUnitsFormatter
import mapper.MuscleNameFormatter
import mapper.ProgressStateMapper
import mapper.RoundUiStateMapper
import mapper.UnitLabelMapper
import workout.ui2.StringResIds
import app.measurement.ResourceProvider
import app.measurement.TimeFormatter
import app.workout.Environment
import app.workout.SetPart
import app.workout.progress.MusclesLoadUiState
import app.workout.progress.WorkoutSetExerciseUiState
import app.workout.results.WorkoutResultExerciseSectionState
import app.workout.results.WorkoutResultsState
import app.workout.results.WorkoutResultsUiState

class WorkoutUiStateMapper(
    private val muscleLoadUIMapper: MuscleNameFormatter,
    private val exerciseRepsUIMapper: ExerciseUnitsFormatter,
    private val unitUiStateMapper: UnitLabelMapper,
    private val resourceProvider: ResourceProvider,
    private val roundUIStateMapper: RoundUiStateMapper,
) {
    /**
     * Built here rather than injected, so every instance uses its own default chart mapper.
     */
    private val workoutTimeMapper = ProgressStateMapper()

    private fun buildSectionItems(
        environment: Environment,
        sections: List<WorkoutResultExerciseSectionState>
    ): ImmutableList<WorkoutResultsUiState.ResultsItem> {

        // Counts exercises, not rounds, across all main-part sections, e.g. main sections with 2
        // and 1 exercises give 3.
        val totalRounds =  sections.sumOf { section ->
            if (section.setType == SetPart.MAIN_PART) section.exercises.size else 0
        }
        // This is -1 when no section is a main part, and since no index is -1, the count header is
        // then never added.
        val mainPartId = sections.indexOfFirst { it.setType == SetPart.MAIN_PART }

        return buildList {
            sections.forEachIndexed { index, section ->
                if (index == mainPartId) {
                    // The count picks the plural form and is also passed as the format argument.
                    val countText = resourceProvider.getQuantityString(
                        StringResIds.COUNT,
                        totalRounds,
                        totalRounds.toString()
                    )
                    add(WorkoutResultsUiState.ResultsItem.CountHeader(countText))
                }

                // Every section that is not a main part, such as a warm-up or cool-down, is headed
                // by its own title.
                if (section.setType != SetPart.MAIN_PART) {
                    add(WorkoutResultsUiState.ResultsItem.WarmUpCoolDownHeader(section.title))
                }

                // A main section with a single exercise gets no superset header.
                if (section.setType == SetPart.MAIN_PART && section.exercises.size > 1) {
                    val unitText = exerciseRepsUIMapper.formatUnits(
                        listOf(unitUiStateMapper.roundsLabel(section.maxSetCount))
                    )
                    // For example a title "Superset" with a formatted unit "3 rounds" would read
                    // "SUPERSET, 3 ROUNDS".
                    val supersetText = "${section.title}, $unitText".uppercase()
                    add(WorkoutResultsUiState.ResultsItem.SupersetHeader(supersetText))
                }

                section.exercises.forEach { exercise ->


                        val roundsList = exercise.setResults
                            .mapIndexed { i, result ->
                                roundUIStateMapper.toExerciseUiState(
                                    roundIndex = i,
                                    reps = result.reps,
                                    weight = result.weight,
                                    duration = result.duration,
                                    repsMode = environment == Environment.GYM,
                                    withDescriptions = false
                                )
                            }.toImmutableList()

                        val mappedItem = WorkoutSetExerciseUiState(
                            id = exercise.id,
                            name = exercise.title,
                            image = exercise.image,
                            musclesImage = exercise.musclesImage,
                            rounds = roundsList
                        )
                        add(WorkoutResultsUiState.ResultsItem.Exercise(mappedItem))

                }

                // Dividers follow only multi-exercise sections and never the last one, so the list
                // does not end on a divider.
                if (index != sections.lastIndex && section.exercises.size > 1) {
                    add(WorkoutResultsUiState.ResultsItem.Divider)
                }
            }
        }.toImmutableList()
    }

    fun map(state: WorkoutResultsState): WorkoutResultsUiState {
        val headerState = state.headerState
        return WorkoutResultsUiState(
            header = WorkoutResultsUiState.HeaderUiState(
                title = headerState.workoutName
                    .split(" ")
                    .joinToString(" ") {
                        // The name is capitalized word by word on single spaces; applying this to
                        // an already capitalized name leaves it as it is.
                        it.capitalize(LocaleList.current)
                    },
                time = TimeFormatter.formatDuration(headerState.workoutTime),
                leftBlock = WorkoutResultsUiState.HeaderBlockUiState(
                    title = headerState.leftBlock.title,
                    caption = headerState.leftBlock.caption
                ),
                rightBlock = WorkoutResultsUiState.HeaderBlockUiState(
                    title = headerState.rightBlock.title,
                    caption = headerState.rightBlock.caption
                ),
                hasCloseButton = !state.isAfterWorkout

            ),
            progress = workoutTimeMapper.toChartState(state.progressState),
            muscles = MusclesLoadUiState(
                image = state.muscleLoadVector,
                primaryMuscles = muscleLoadUIMapper.localizeMuscles(state.primaryMuscles.map { it.value })
                    .joinToString(", "),
                secondaryMuscles = muscleLoadUIMapper.localizeMuscles(state.secondaryMuscles.map { it.value })
                    .joinToString(", ")
            ),
            sets = buildSectionItems(
                state.workoutEnvironment,
                state.exerciseSections
            )
        )

    }
}
