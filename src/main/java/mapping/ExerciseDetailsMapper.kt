package mapping

import app.fitness.UserProfile
import app.measurement.ResourceProvider
import app.measurement.UnitConverter
import app.workout.Environment
import app.workout.Exercise
import app.workout.ExerciseChanges
import app.workout.progress.RoundState
import exercise.details.Description
import exercise.details.ExerciseDetailsState
import exercise.details.ExerciseDetailsUIState
import kotlinx.collections.immutable.toImmutableList
import mapper.RoundUiStateMapper
import workout.CoachPlaceholders.replaceCoachPlaceholders
import workout.ui2.StringResIds

/** The exercise details screen's rounds and display state. */
class ExerciseDetailsMapper(
    private val roundUiStateMapper: RoundUiStateMapper,
    private val resourceProvider: ResourceProvider,
) {
    /**
     * One round per round of the exercise, each with the change stored for it where there is one:
     * reps for a repetition exercise, a duration for a timed one, and a weight in the user's units
     * in the gym.
     */
    fun buildRounds(
        exercise: Exercise,
        changes: List<ExerciseChanges>,
        profile: UserProfile,
        environment: Environment,
    ): List<RoundState> = List(exercise.rounds) { index ->
        val change = changes.firstOrNull { it.round == index }
        RoundState(
            isSelected = exercise.hasRepeats(),
            index = index,
            selectedIndex = change?.reps ?: exercise.repeats,
            selectedWeight = (change?.weight ?: exercise.weight)
                ?.takeIf { environment == Environment.GYM }
                ?.let { UnitConverter.convertWeight(it, profile.units) },
            customIndex = change?.duration ?: exercise.time,
        )
    }

    fun toUiState(state: ExerciseDetailsState): ExerciseDetailsUIState {
        val description = state.template.exerciseDescription
        return ExerciseDetailsUIState(
            replaceIsAvailable = state.canBeReplaced,
            video = state.template.videoPortraitTemplate.replaceCoachPlaceholders(state.profile.gender),
            muscleImage = state.exercise.muscleGroupsImage,
            title = state.exercise.title,
            roundsCount = resourceProvider.getQuantityString(StringResIds.COUNT, state.rounds.size, state.rounds.size),
            rounds = state.rounds.map {
                roundUiStateMapper.roundToUiState(
                    it,
                    withDescriptions = true,
                    equipment = state.exercise.equipment,
                    ordering = state.exercise.movementPattern,
                    focus = state.exercise.bodyArea,
                )
            }.toImmutableList(),
            description = Description(
                instructions = description?.instructions.orEmpty(),
                mistakes = description?.mainMistake,
                tips = description?.tips.orEmpty(),
            ),
        )
    }
}
