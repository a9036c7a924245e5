/*
 * Converts workout results and per-set results between domain models and database objects in both
 * directions, handing muscle-load conversion to the injected MuscleLoadMapper. toResult and toDbo
 * form a pair for a whole result, and toResultList and toDboList form a pair for set results. The
 * list methods copy fields one to one, while the whole-result methods also translate enum-like
 * values and timestamps.
 */
package app.workout.dto

import app.data.model.WorkoutData2
import app.data.model.WorkoutResult as WorkoutResultDbo
import app.data.model.WorkoutResultHealthDataDbo
import app.data.model.WorkoutSetResult as WorkoutSetResultDbo
import app.data.model.WorkoutSettings as WorkoutSettingsDbo
import app.measurement.toEpochMillis
import app.measurement.toLocalDateTimeFromMillis
import app.workout.Environment
import app.workout.HealthData
import app.workout.WorkoutResult
import app.workout.WorkoutResultData
import app.workout.WorkoutResultSettings
import app.workout.WorkoutSetResult
import app.workout.WorkoutSetResultRoundData
import app.workout.WorkoutType
import coach.zing.fitness.workout.data.models.WorkoutSetResultRoundDataDbo

/**
 * Holds no state besides muscleLoadMapper, so its output depends only on the argument and that
 * mapper.
 */
class WorkoutResultMapper(private val muscleLoadMapper: MuscleLoadMapper) {
    /**
     * Builds the domain result from a stored one: stored strings become enums, stored epoch millis
     * become LocalDateTime, and a null environment stays null. Muscle groups that fromValue maps
     * to null are dropped by mapNotNull, so a stored list of three values with one such entry
     * comes back with two.
     */
    fun toResult(dbo: WorkoutResultDbo) = WorkoutResult(
        id = dbo.id,
        data = WorkoutResultData(
            workoutId = dbo.workoutId,
            exercisesCount = dbo.data.exercisesCount,
            environment = dbo.data.environment?.let { Environment.fromValue(it) },
            type = WorkoutType.fromValue(dbo.data.type),
            isCalisthenics = dbo.data.isCalisthenics,
            presetType = dbo.data.presetType,
            presetName = dbo.data.presetName,
            met = dbo.data.met,
            muscleGroupsPrimary = dbo.data.muscleGroupsPrimary.mapNotNull { app.workout.MuscleGroup.fromValue(it) },
            muscleGroupsSecondary = dbo.data.muscleGroupsSecondary.mapNotNull { app.workout.MuscleGroup.fromValue(it) },
        ),
        healthData = HealthData(
            activeEnergyBurned = dbo.healthData.activeEnergyBurned,
            weightLifted = dbo.healthData.weightLifted,
        ),
        settings = WorkoutResultSettings(
            startTime = dbo.settings.startTime.toLocalDateTimeFromMillis(),
            endTime = dbo.settings.endTime.toLocalDateTimeFromMillis(),
            duration = dbo.settings.duration,
        ),
        muscleLoad = muscleLoadMapper.dboToDomain(dbo.muscleLoad),
    )

    /**
     * Reverses toResult: enums are stored by their value, LocalDateTime is stored as epoch millis,
     * and a null environment is stored as null. Groups that toResult dropped are not restored, so
     * toDbo after toResult can hold fewer muscle groups than the original row.
     */
    fun toDbo(workoutResult: WorkoutResult) = WorkoutResultDbo(
        id = workoutResult.id,
        workoutId = workoutResult.data.workoutId,
        healthData = WorkoutResultHealthDataDbo(
            workoutResult.healthData.activeEnergyBurned,
            workoutResult.healthData.weightLifted,
        ),
        settings = WorkoutSettingsDbo(
            startTime = workoutResult.settings.startTime.toEpochMillis(),
            endTime = workoutResult.settings.endTime.toEpochMillis(),
            duration = workoutResult.settings.duration,
        ),
        muscleLoad = muscleLoadMapper.toDbo(workoutResult.muscleLoad),
        data = WorkoutData2(
            exercisesCount = workoutResult.data.exercisesCount,
            environment = workoutResult.data.environment?.value,
            type = workoutResult.data.type.value,
            isCalisthenics = workoutResult.data.isCalisthenics,
            presetType = workoutResult.data.presetType,
            presetName = workoutResult.data.presetName,
            met = workoutResult.data.met,
            muscleGroupsPrimary = workoutResult.data.muscleGroupsPrimary.map { it.value },
            muscleGroupsSecondary = workoutResult.data.muscleGroupsSecondary.map { it.value },
        ),
    )

    /**
     * Maps each set result and its rounds field for field and keeps list order; an empty list
     * gives an empty list, and no value is validated or converted.
     */
    fun toDboList(results: List<WorkoutSetResult>): List<WorkoutSetResultDbo> = results.map { result ->
        WorkoutSetResultDbo(
            workoutId = result.workoutId,
            resultId = result.resultId,
            exerciseId = result.exerciseId,
            exercisePrimaryId = result.exercisePrimaryId,
            setId = result.setId,
            rounds = result.rounds,
            roundData = result.roundData.map { roundData ->
                WorkoutSetResultRoundDataDbo(
                    reps = roundData.reps,
                    weight = roundData.weight,
                    duration = roundData.duration,
                    isCompleted = roundData.isCompleted,
                )
            },
        )
    }

    /**
     * Inverse of toDboList with the same field-for-field copy, so a list passed through both keeps
     * its order and values.
     */
    fun toResultList(results: List<WorkoutSetResultDbo>): List<WorkoutSetResult> = results.map { result ->
        WorkoutSetResult(
            resultId = result.resultId,
            workoutId = result.workoutId,
            setId = result.setId,
            exerciseId = result.exerciseId,
            exercisePrimaryId = result.exercisePrimaryId,
            rounds = result.rounds,
            roundData = result.roundData.map { roundData ->
                WorkoutSetResultRoundData(
                    reps = roundData.reps,
                    weight = roundData.weight,
                    duration = roundData.duration,
                    isCompleted = roundData.isCompleted,
                )
            },
        )
    }
}
