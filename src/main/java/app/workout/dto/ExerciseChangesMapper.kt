package app.workout.dto

import app.data.model.ExerciseChangesDbo
import app.measurement.Measurement
import app.measurement.UnitConverter
import app.measurement.createWeight
import app.workout.ExerciseChanges

/**
 * Mapper for converting between ExerciseChanges domain model and ExerciseChangesDbo persistence model.
 */
class ExerciseChangesMapper {

    /**
     * Converts ExerciseChangesDbo to ExerciseChanges domain model.
     * The stored weight value is interpreted in metric units.
     */
    fun toExerciseChanges(exerciseChangesDbo: ExerciseChangesDbo): ExerciseChanges {
        // A null stored weight stays null. Any stored number is read as metric, so the write path
        // has to store metric values for them to round-trip.
        return ExerciseChanges(
            exercisePrimaryId = exerciseChangesDbo.exercisePrimaryId,
            exerciseId = exerciseChangesDbo.exerciseId,
            setId = exerciseChangesDbo.setId,
            reps = exerciseChangesDbo.reps,
            weight = exerciseChangesDbo.weight?.let { createWeight(it, Measurement.UnitSystem.METRIC) },
            round = exerciseChangesDbo.round,
            duration = exerciseChangesDbo.duration
        )
    }

    /**
     * Converts ExerciseChanges domain model to ExerciseChangesDbo persistence model.
     * The weight is converted to metric units before it is stored.
     */
    fun toExerciseChangesDbo(exerciseChanges: ExerciseChanges): ExerciseChangesDbo {
        // The weight is converted to metric before only its number is kept. toExerciseChanges
        // reads that number back as metric. A null weight is stored as null.
        return ExerciseChangesDbo(
            exercisePrimaryId = exerciseChanges.exercisePrimaryId,
            exerciseId = exerciseChanges.exerciseId,
            setId = exerciseChanges.setId,
            reps = exerciseChanges.reps,
            weight = exerciseChanges.weight?.let { UnitConverter.convert(it, Measurement.UnitSystem.METRIC) }?.value,
            round = exerciseChanges.round,
            duration = exerciseChanges.duration
        )
    }
}
