/*
 * Converts synced workout records into result models without keeping state between calls.
 * buildSetResults pairs each synced exercise group with a stored set of the same generated workout
 * and emits one WorkoutSetResult per synced entry. buildSyncedWorkouts joins each synced workout
 * to its stored Workout, derives the duration, and feeds it and the matching set results to the
 * injected calculators to build one WorkoutResult.
 */
package app.workout7

import app.fitness.UserProfile
import app.muscle.MuscleLoad
import app.workout.HealthData
import app.workout.Workout
import app.workout.WorkoutResult
import app.workout.WorkoutResultData
import app.workout.WorkoutResultSettings
import app.workout.WorkoutSet
import app.workout.WorkoutSetResult
import app.workout.WorkoutSetResultRoundData
import app.workout.WorkoutSyncResult
import java.time.temporal.ChronoUnit
import kotlin.time.Duration.Companion.seconds
import workout.CalorieEstimator
import workout.VolumeCalculator

class WorkoutSummaryBuilder(
    private val caloriesCalculator: CalorieEstimator,
    private val weightLiftedCalculator: VolumeCalculator,
    private val durationCalculator: DurationCalculator
) {
    fun buildSetResults(allSets: List<WorkoutSet>, allWorkouts: List<WorkoutSyncResult>): List<WorkoutSetResult> {
        // Sets are grouped by workout id so each synced workout finds its candidates by
        // generatedWorkoutId; an unknown id yields an empty list, which drops all its groups.
        val allSetsFor = allSets.groupBy { it.workoutId }
        return allWorkouts.flatMap { workout ->
            val sets = allSetsFor[workout.generatedWorkoutId].orEmpty()
            // Groups with no set of equal name and type are dropped; when several sets match, find
            // takes the first, and a null isCompleted counts as not completed.
            workout.workoutResults.mapNotNull { syncWorkout ->
                sets.find { set ->
                    set.name == syncWorkout.name && set.type.value == syncWorkout.type
                }?.let { workoutSet ->
                    syncWorkout.results.mapIndexed { index, syncSet ->
                        WorkoutSetResult(
                            workout.clientWorkoutId,
                            workout.generatedWorkoutId,
                            workoutSet.id,
                            syncSet.exerciseId,
                            syncSet.exercisePrimaryId,
                            workoutSet.repeats,
                            syncSet.exerciseResults.map { result ->
                                WorkoutSetResultRoundData(
                                    result.repeats,
                                    result.weight?.value,
                                    result.duration,
                                    result.isCompleted == true
                                )
                            }
                        )
                    }
                }
            }
        }.flatten()
    }

    fun buildSyncedWorkouts(
        profile: UserProfile,
        workouts: List<Workout>,
        sets: List<WorkoutSet>,
        workoutsToSync: List<WorkoutSyncResult>,
        workoutSetResults: List<WorkoutSetResult>
    ): List<WorkoutResult> {
        // Set results are keyed by workout id and fetched by generatedWorkoutId, then narrowed to
        // this sync's clientWorkoutId, so separate syncs of one workout stay apart.
        val setResults = workoutSetResults.groupBy { it.workoutId }
        val allWorkoutsFor = workouts.associateBy { it.id }
        val allSetsFor = sets.associateBy { it.id }
        // A sync whose generatedWorkoutId has no stored workout yields null from the let below and
        // is left out.
        return workoutsToSync.mapNotNull { workoutResult ->
            val workout = allWorkoutsFor[workoutResult.generatedWorkoutId]
            val start = workoutResult.startTime
            var end = workoutResult.endTime
            val results = setResults[workoutResult.generatedWorkoutId].orEmpty()

            // An end before start gives a negative count, which stays under the threshold and is
            // kept as is.
            var duration = ChronoUnit.SECONDS.between(start, end).toInt()

            // From the threshold on, the duration is recalculated from this workout's set results.
            if (duration.seconds.inWholeSeconds >= 3L) {
                val fallbackDuration = durationCalculator.calculate(allSetsFor, results.filter { setResult ->
                    setResult.resultId == workoutResult.clientWorkoutId
                })
                duration = fallbackDuration
                // end is moved to match the recalculated duration, e.g. start 10:00:00 plus 1500
                // seconds gives 10:25:00.
                end = start.plusSeconds(duration.toLong())
            }

            workout?.let {
                // Counts exercise entries with at least one completed round across all groups,
                // e.g. groups of 3 and 2 entries with one entry wholly incomplete give 4.
                val result = workoutResult.workoutResults.sumOf {
                    it.results.count {
                        it.exerciseResults.any { it.isCompleted == true }
                    }
                }

                val preset = workout.environment
                val workoutType = workout.type
                val workoutData = workout.data
                // metAverage is stored as met and drives the calorie estimate, with null passed as
                // 0.
                val primaryMuscleGroup = workoutData.metAverage
                val workoutData2 = WorkoutResultData(
                    workoutId = workoutResult.generatedWorkoutId,
                    exercisesCount = result,
                    environment = preset,
                    type = workoutType,
                    isCalisthenics = workoutData.isCalisthenics,
                    presetType = workoutData.presetType,
                    muscleGroupsPrimary = workoutData.muscleGroupsPrimary.filterIsInstance<app.workout.MuscleGroup>(),
                    muscleGroupsSecondary = workoutData.muscleGroupsSecondary.filterIsInstance<app.workout.MuscleGroup>(),
                    presetName = workoutData.presetName,
                    met = primaryMuscleGroup
                )
                val calories = caloriesCalculator.estimateCalories(
                    profile,
                    duration,
                    primaryMuscleGroup ?: 0f
                )
                // Volume uses the same clientWorkoutId-filtered set results as the duration,
                // checked against every set.
                val weight = weightLiftedCalculator.totalVolume(results.filter { setResult ->
                    setResult.resultId == workoutResult.clientWorkoutId
                }, sets)
                // Muscle load falls back to MuscleLoad.default when the sync carries none.
                WorkoutResult(
                    workoutResult.clientWorkoutId,
                    workoutData2,
                    HealthData(calories.toFloat(), weight),
                    WorkoutResultSettings(start, end, duration),
                    workoutResult.muscleLoad?.diffFromDefault() ?: MuscleLoad.default
                )
            }
        }
    }
}
