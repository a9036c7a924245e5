package app.workout3

import app.data.repository.MetricsRepository
import app.data.repository.WorkoutStore
import app.workout.ExerciseRoundProgress
import app.workout.WorkoutConfig
import app.workout.WorkoutSet
import coach.zing.fitness.workout.domain.models.WorkoutCustomizationException
import workout.WorkoutRounds
import workout.ExerciseListUtils

/**
 * Use Case to modify the current workout (postponing an exercise).
 * This coordinates across the workout and progress repositories.
 */
class WorkoutCustomizer(
    private val workoutRepository: WorkoutStore,
    private val progressRepository: MetricsRepository
) {

    /**
     * Checks if the provided config is valid for postponing the specific exercise.
     */
    private fun isValidFor(
        workoutSets: List<WorkoutSet>,
        exerciseId: String,
        config: WorkoutConfig
    ): Boolean {
        val workoutIndex = WorkoutRounds.indexOfExercise(workoutSets, exerciseId)
        val workoutSet = workoutSets[workoutIndex]

        // Any exercise of a single-exercise set passes; in a superset only the current exercise
        // does.
        return (workoutSet.id == config.currentSetId) &&
                (config.currentExercisePrimaryId == exerciseId || !workoutSet.isMultipleExercises)
    }

    /**
     * Creates a new list of workout sets in which the set holding the target exercise
     * (or, in a superset, the target exercise itself) is swapped with the one after it.
     */
    private fun List<WorkoutSet>.reorderExercises(exerciseId: String): MutableList<WorkoutSet> {
        val workouts = toMutableList()
        val workoutIndex = indexOfFirst { it.exercises.any { e -> e.exercisePrimaryId == exerciseId } }

        // With the exercise absent or its set already last, an unchanged copy is returned.
        if (workoutIndex == -1 || workoutIndex == lastIndex) return workouts

        val workout = workouts[workoutIndex]

        if (workout.isMultipleExercises) {
            val setIndex = workout.exercises.indexOfFirst { it.exercisePrimaryId == exerciseId }
            // The last exercise of a superset has no successor, so the order is kept.
            if (setIndex == workout.exercises.lastIndex) return workouts

            val exercises = workout.exercises.toMutableList()
            val swap = exercises[setIndex]
            exercises[setIndex] = exercises[setIndex + 1]
            exercises[setIndex + 1] = swap

            // Reindex local exercises
            WorkoutRounds.reindexExercises(exercises)
            workouts[workoutIndex] = workout.copy(exercises = exercises)
        } else {
            // A single set is swapped whole with the next one, e.g. [A, B, C] targeting B gives
            // [A, C, B].
            val temp = workouts[workoutIndex]
            workouts[workoutIndex] = workouts[workoutIndex + 1]
            workouts[workoutIndex + 1] = temp
        }

        return workouts
    }

    /**
     * Postpones an exercise: for a single set the next set's metric is fetched and the set is started;
     * within a superset the next exercise's metric count is set to 0 and a new round progress record is added.
     */
    private suspend fun postponeExercise(
        config: WorkoutConfig?,
        workoutSets: List<WorkoutSet>,
        progressList: MutableList<ExerciseRoundProgress>,
        exerciseId: String
    ) {
        // 1. Validation
        if (config == null || !isValidFor(workoutSets, exerciseId, config)) return

        val index = WorkoutRounds.indexOfExercise(workoutSets, exerciseId)
        val workoutSet = workoutSets[index]
        val isSkippingLast: Boolean

        // Indices here refer to the order before the swap.
        if (!workoutSet.isMultipleExercises) {
            isSkippingLast = (index == workoutSets.lastIndex)
            // Throwing aborts applyCustomization before updateWorkoutExercises, so nothing is
            // committed.
            if (isSkippingLast) throw WorkoutCustomizationException("Unsupported customization operation: postponement of the last set is not allowed")

            // index + 1 is in range because the last set was rejected above.
            val nextSet = workoutSets[index + 1]
            // 1. Fetch metric for the NEXT set
            progressRepository.fetchMetric(nextSet.id)

            // 2. Start the next set immediately
            progressRepository.applyMetricChange(WorkoutConfig.SetState.STARTED)
        } else {
            val exerciseIndex = workoutSet.exercises.indexOfFirst { it.exercisePrimaryId == exerciseId }
            val nextIndex = exerciseIndex + 1
            // nextIndex equals size only for the superset's last exercise, e.g. index 2 of 3
            // exercises.
            isSkippingLast = (nextIndex == workoutSet.exercises.size)

            if (isSkippingLast) throw WorkoutCustomizationException("Unsupported customization operation: postponement of the last exercise in superset is not allowed")

            val nextExercise = workoutSet.exercises[nextIndex]
            // 1. Reset metric count of the next exercise to 0
            progressRepository.updateMetricCount(nextExercise.exercisePrimaryId, 0)

            // This record starts the next exercise at round 0 and is committed with the other
            // updated rounds.
            progressList.add(
                ExerciseRoundProgress(
                    exercisePrimaryId = nextExercise.exercisePrimaryId,
                    exerciseId = nextExercise.exerciseId,
                    setId = workoutSet.id,
                    round = 0
                )
            )
        }
    }

    /**
     * Applies the postponement of the given exercise in the workout.
     */
    suspend fun applyCustomization(workoutId: String, exerciseId: String) {
        // 1. Fetch current state
        val originalSets = workoutRepository.archiveWorkout(workoutId)

        // 2. Swap the target exercise with the one following it
        val reorderedSets = originalSets.reorderExercises(exerciseId)
        // Runs after the swap so that numbering follows the new order.
        ExerciseListUtils.reindexSets(reorderedSets)

        // 3. Recompute the rounds for the reordered sets
        val metrics = progressRepository.refreshMetrics()
        // A null result yields no skipped sets and makes postponeExercise return without changes.
        val currentRound = progressRepository.loadPendingMetrics()
        
        // isSkippingNext is also true when metrics is empty, since null never equals exerciseId.
        val updatedRounds = WorkoutRounds.filterRounds(
            rounds = metrics,
            oldSets = originalSets,
            newSets = reorderedSets,
            manuallySkippedSets = currentRound?.manuallySkippedSets ?: emptySet(),
            includeNextRound = metrics.firstOrNull()?.exercisePrimaryId != exerciseId
        ).toMutableList()

        // 4. Postpone the exercise
        postponeExercise(currentRound, originalSets, updatedRounds, exerciseId)

        // 5. Commit changes
        workoutRepository.replaceSets(workoutId, reorderedSets, updatedRounds, null)
    }
}
