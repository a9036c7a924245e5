/*
 * Builds one-line summaries of an exercise's units, where each piece is rendered as "value unit"
 * and pieces are joined by " x ". formatExercise chooses which pieces to show from the environment
 * and converts the weight to the requested unit system. formatUnits joins a ready-made label list
 * the same way.
 */
package mapper

import app.measurement.Measurement.UnitSystem
import app.measurement.UnitConverter
import app.workout.progress.ValueUnitUiState
import app.workout.Environment
import app.workout.Exercise

/** Formats exercise summary units using UI label mapping. */
class ExerciseUnitsFormatter(private val unitUiStateMapper: UnitLabelMapper) {
    /** Formats the units of an exercise into a single string. */
    fun formatExercise(
        exercise: Exercise,
        environment: Environment,
        unitType: UnitSystem,
    ): String {
        return buildString {
            // Sets appear only for more than one round, so a single-round exercise starts with its
            // reps or time.
            if (exercise.rounds > 1) {
                appendUnit(unitUiStateMapper.setsLabel(exercise.rounds))
            }

            // HOME shows only the time; any other environment shows reps and weight, and a null
            // value is skipped rather than printed.
            if (environment == Environment.HOME) {
                exercise.time?.let { time ->
                    appendUnit(unitUiStateMapper.durationLabel(time))
                }
            } else {
                exercise.repeats?.let { reps ->
                    appendUnit(unitUiStateMapper.repsLabel(reps))
                }
                // The weight is dropped when convertWeight returns null.
                exercise.weight?.let { weight ->
                    UnitConverter.convertWeight(weight, unitType)?.let { converted ->
                        appendUnit(unitUiStateMapper.weightLabel(converted))
                    }
                }
            }
        }
    }

    /** Formats a list of unit labels into a single summary string. */
    fun formatUnits(list: List<ValueUnitUiState>): String {
        return buildString {
            list.forEach { unit ->
                appendUnit(unit)
            }
        }
    }

    private fun StringBuilder.appendUnit(unit: ValueUnitUiState) {
        // The separator goes before every piece but the first. With unit texts "sets", "reps" and
        // "kg", the pieces 3, 10 and 20 give "3 sets x 10 reps x 20 kg", and an empty list gives
        // "".
        if (isNotEmpty()) {
            append(" x ")
        }
        append("${unit.value} ${unit.unit}")
    }
}
