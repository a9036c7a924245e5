/*
 * Converts stored exercise-round rows to in-memory round progress and back. It also turns a server
 * workout-result response into a muscle status, and builds the result request for a workout. The
 * two exercise conversions mirror each other: a stored number is read as a metric weight
 * measurement, and on write the measurement goes through UnitConverter.convert with the metric
 * system before only its value is kept. Muscle data in the response goes through the injected
 * MuscleLoadMapper. The request combines per-block progress with the workout config, which
 * supplies the ids, start time and pauses.
 */
package app.workout.dto

import app.data.model.ExerciseProgressDbo
import app.measurement.MeasureFactory
import app.measurement.Measurement
import app.measurement.UnitConverter
import app.workout.ExerciseRoundProgress
import app.workout.MuscleStatus
import app.workout.WorkoutConfig
import app.workout.WorkoutProgress
import coach.zing.fitness.workout.data.models.ExerciseBlockResultDto
import coach.zing.fitness.workout.data.models.ExerciseResultDto
import coach.zing.fitness.workout.data.models.WorkoutBlockResultDto
import coach.zing.fitness.workout.data.models.WorkoutResultPauseDto
import coach.zing.fitness.workout.data.models.WorkoutResultRequestDto
import coach.zing.fitness.workout.data.models.WorkoutResultResponseDto

class ResultMapper(
    private val muscleLoadMapper: MuscleLoadMapper
) {

    /**
     * A null stored weight stays null. Otherwise the raw number is wrapped as a metric weight, so
     * the number must have been written in metric, as toExerciseDomain does.
     */
    fun toExerciseModel(exercise: ExerciseProgressDbo): ExerciseRoundProgress {
        return ExerciseRoundProgress(
            exercisePrimaryId = exercise.exercisePrimaryId,
            exerciseId = exercise.exerciseId,
            setId = exercise.workoutSetId,
            round = exercise.round,
            reps = exercise.reps,
            weight = exercise.weight?.let {
                MeasureFactory.createWeight(
                    it, Measurement.UnitSystem.METRIC
                )
            },
            duration = exercise.duration,
            isCompleted = exercise.isCompleted
        )
    }

    /**
     * Only the numeric value of the converted weight is stored and the unit is dropped, which is
     * why toExerciseModel can assume metric on the way back.
     */
    fun toExerciseDomain(exercise: ExerciseRoundProgress): ExerciseProgressDbo {
        return ExerciseProgressDbo(
            exercisePrimaryId = exercise.exercisePrimaryId,
            exerciseId = exercise.exerciseId,
            workoutSetId = exercise.setId,
            round = exercise.round,
            reps = exercise.reps,
            weight = exercise.weight?.let {
                UnitConverter.convert(
                    it, Measurement.UnitSystem.METRIC
                )
            }?.value,
            duration = exercise.duration,
            isCompleted = exercise.isCompleted
        )
    }

    /**
     * Freshness and load are mapped independently by the same mapper, and the response status is
     * copied as is.
     */
    fun toWorkoutResult(response: WorkoutResultResponseDto): MuscleStatus {
        return MuscleStatus(
            status = response.status,
            muscleFreshness = muscleLoadMapper.toDomain(response.muscleFreshness),
            muscleLoad = muscleLoadMapper.toDomain(response.muscleLoad)
        )
    }

    fun toResultRequest(
        workoutProgress: List<WorkoutProgress>,
        workoutConfig: WorkoutConfig,
    ): WorkoutResultRequestDto {
        // Blocks keep the order of workoutProgress, a block with no restTime is sent with 0, and
        // pauses are copied one to one in config order.
        return WorkoutResultRequestDto(
            startTime = workoutConfig.startTime,
            clientWorkoutId = workoutConfig.clientWorkoutId,
            generatedWorkoutId = workoutConfig.workoutId,
            workoutResults = workoutProgress.map { x ->
                WorkoutBlockResultDto(
                    blockSpecifiedRepeats = x.repeats, blockName = x.name, blockType = x.type.value,
                    blockRestTime = x.restTime ?: 0,
                    blockResults = x.exerciseProgresses
                        .groupBy { it.exerciseId }
                        .map {
                            // groupBy keeps the first-appearance order of exercise ids and, within
                            // each id, the original round order. For example, rounds A1, B1, A2,
                            // B2 become A:[A1, A2] and B:[B1, B2]. If every round of an exercise
                            // has no progress, the entry is still sent with its id but with an
                            // empty result list. The weight sent is the measurement's own value,
                            // not passed through UnitConverter. userEffort comes from the block,
                            // so it is the same for every exercise in that block.
                            ExerciseBlockResultDto(
                                exerciseId = it.key,
                                exerciseResults = if (it.value.all { m -> m.hasNoProgress() }) emptyList()
                                else it.value.map { m ->
                                    ExerciseResultDto(
                                        duration = m.duration,
                                        repeats = m.reps,
                                        weight = m.weight?.value,
                                        isCompleted = m.isCompleted
                                    )
                                },
                                userEffort = x.effort?.label,
                            )
                        }
                )
            },
            pauses = workoutConfig.pauses.map {
                WorkoutResultPauseDto(
                    startTime = it.startTime,
                    endTime = it.endTime
                )
            }
        )
    }
}
