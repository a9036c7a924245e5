/*
 * Turns one exercise's UI state into an ExerciseRoundProgress record. Identifiers, round and
 * duration are copied straight across, reps and weight are taken from the round state, and
 * isCompleted defaults to true.
 */
package app.workout.mapper2

import app.gym.uistate.GymExerciseState
import app.measurement.Measurement
import app.measurement.UnitConverter
import app.workout.ExerciseRoundProgress

class RoundSummaryMapper {

    fun toRoundSummary(
        exerciseState: GymExerciseState,
        isCompleted: Boolean = true,
    ): ExerciseRoundProgress {
        return ExerciseRoundProgress(
            exercisePrimaryId = exerciseState.label,
            exerciseId = exerciseState.exerciseId,
            setId = exerciseState.setId,
            round = exerciseState.round,
            duration = exerciseState.duration,
            reps = exerciseState.roundState.selectedIndex,
            weight = exerciseState.roundState.selectedWeight?.let {
                // Weight is stored in the metric system. A null selected weight stays null and is
                // never converted.
                UnitConverter.convert(
                    it,
                    Measurement.UnitSystem.METRIC,
                )
            },
            isCompleted = isCompleted,
        )
    }
}
