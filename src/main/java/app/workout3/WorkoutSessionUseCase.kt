/*
 * Removes one exercise from a workout and rewrites the workout's sets, round progress and exercise
 * changes to match. refreshWorkout loads the sets, removes the exercise through removeExercise,
 * reindexes the sets, and filters the stored rounds. If the removed exercise is the session's
 * current position, advanceExercise moves the session on and appends to the same newRounds list.
 * Both helpers index into the sets as they were before removal, and everything is written back in
 * one replaceSets call.
 */
package app.workout3

import app.data.repository.ActivityRepository
import app.data.repository.MetricsRepository
import app.data.repository.WorkoutStore
import app.workout.ExerciseChanges
import app.workout.ExerciseRoundProgress
import app.workout.WorkoutConfig
import app.workout.WorkoutSet
import app.workout.WorkoutStatus
import workout.ExerciseListUtils
import workout.WorkoutRounds

class WorkoutSessionUseCase(
    private val workoutRepository: WorkoutStore,
    private val progressRepository: MetricsRepository,
    private val exerciseChangesRepository: ActivityRepository,
) {
    /**
     * Checks whether the set holding the exercise is the session's current set. In a
     * multi-exercise set the exercise must also be the current one, while a single-exercise set
     * matches on set id alone. The exercise must be present in sets, because the found index is
     * used directly.
     */
    private fun isMatchingSet(
        sets: List<WorkoutSet>,
        currentExercisePrimaryId: String,
        session: WorkoutConfig,
    ): Boolean {
        val currentSet = sets[WorkoutRounds.indexOfExercise(sets, currentExercisePrimaryId)]
        return currentSet.id == session.currentSetId && (session.currentExercisePrimaryId == currentExercisePrimaryId || !currentSet.isMultipleExercises)
    }

    /**
     * Returns a new list without the exercise. For example, removing B from a set holding A, B and
     * C keeps the set with A and C reindexed, while removing the exercise of a single-exercise set
     * drops the whole set, so later sets shift down by one.
     */
    private fun removeExercise(
        sets: List<WorkoutSet>,
        removedExercisePrimaryId: String,
    ): MutableList<WorkoutSet> {
        val updatedSets = sets.toMutableList()
        val removedSetsIndex = WorkoutRounds.indexOfExercise(sets, removedExercisePrimaryId)
        val removedSet = sets[removedSetsIndex]
        if (removedSet.isMultipleExercises) {
            val removedExerciseIndex =
                removedSet.exercises.indexOfFirst { it.exercisePrimaryId == removedExercisePrimaryId }
            val updatedExercises = removedSet.exercises.toMutableList()
            updatedExercises.removeAt(removedExerciseIndex)
            WorkoutRounds.reindexExercises(updatedExercises)
            updatedSets[removedSetsIndex] = removedSet.copy(exercises = updatedExercises)
        } else {
            updatedSets.removeAt(removedSetsIndex)
        }
        return updatedSets
    }

    // Moves the session on to the next exercise round or set when the current one is removed.
    private suspend fun advanceExercise(
        currentSession: WorkoutConfig,
        sets: List<WorkoutSet>,
        newRounds: MutableList<ExerciseRoundProgress>,
        currentExercisePrimaryId: String,
    ) {
        // Only the session's current position needs moving, so removing any other exercise leaves
        // progress unchanged.
        if (!isMatchingSet(sets, currentExercisePrimaryId, currentSession)) {
            return
        }
        val currentSetsIndex = WorkoutRounds.indexOfExercise(sets, currentExercisePrimaryId)
        val currentSet = sets[currentSetsIndex]
        if (currentSet.isMultipleExercises) {
            // The set is expanded into exercise and round pairs, and the current position is the
            // pair whose exercise id and round both match the session.
            val expandedRounds = WorkoutRounds.expandSetPairs(currentSet)
            val currentExerciseRoundIndex =
                expandedRounds.indexOfFirst { (exercise, round) ->
                    exercise.exercisePrimaryId == currentExercisePrimaryId && round == currentSession.currentExerciseRound
                }
            // If the current pair is the last one, the whole set is marked completed; otherwise
            // the following pair becomes current.
            if (currentExerciseRoundIndex == expandedRounds.lastIndex) {
                progressRepository.applyMetricChange(
                    WorkoutConfig.SetState.COMPLETED,
                )
            } else {
                val (nextExercise, nextExerciseRound) =
                    expandedRounds[currentExerciseRoundIndex + 1]
                progressRepository.updateMetricCount(
                    nextExercise.exercisePrimaryId,
                    nextExerciseRound,
                )
                // This adds to the caller's list, so the new round reaches replaceSets.
                newRounds.add(
                    ExerciseRoundProgress(
                        nextExercise.exercisePrimaryId,
                        nextExercise.exerciseId,
                        currentSet.id,
                        nextExerciseRound,
                    ),
                )
            }
        } else {
            // With three sets, lastIndex is 2: a current set at index 2 completes the workout,
            // while one at index 1 fetches the set at index 2 and marks it started.
            if (currentSetsIndex == sets.lastIndex) {
                progressRepository.recordMetric(WorkoutStatus.COMPLETED)
            } else {
                val nextSet = sets[currentSetsIndex + 1]
                progressRepository.fetchMetric(nextSet.id)
                progressRepository.applyMetricChange(
                    WorkoutConfig.SetState.STARTED,
                )
            }
        }
    }

    suspend fun refreshWorkout(
        workoutId: String,
        removedExercisePrimaryId: String,
    ) {
        // Sets without exercises are dropped first, so every later index refers to this filtered
        // list.
        val currentSets = workoutRepository.archiveWorkout(workoutId).filter { it.exercises.isNotEmpty() }

        val updatedSets = removeExercise(currentSets, removedExercisePrimaryId)

        // This is null when there is no pending session; then no manual skips are passed and the
        // session is not advanced.
        val currentSession = progressRepository.loadPendingMetrics()

        // The result is not assigned, so the reindexing acts on updatedSets in place after the
        // removal.
        ExerciseListUtils.reindexSets(updatedSets)

        // The last argument is false only when the removed exercise is the session's current one;
        // with no session, null differs from the id, so it is true.
        val newRounds =
            WorkoutRounds.filterRounds(
                progressRepository.refreshMetrics(),
                currentSets,
                updatedSets,
                currentSession?.manuallySkippedSets ?: emptySet(),
                currentSession?.currentExercisePrimaryId != removedExercisePrimaryId,
            ).toMutableList()

        // Disabled sets are excluded before the lookup, so an exercise found only in a disabled
        // set never advances the session. The -1 check also keeps isMatchingSet from indexing with
        // a missing position.
        currentSession?.let { session ->
            val activeSets = currentSets.filter { it.id !in session.disabledSets }

            if (WorkoutRounds.indexOfExercise(activeSets, removedExercisePrimaryId) != -1) advanceExercise(
                currentSession = session,
                sets = activeSets,
                newRounds = newRounds,
                currentExercisePrimaryId = removedExercisePrimaryId,
            )
        }

        val updatedChanges = mutableListOf<ExerciseChanges>()

        // Changes are gathered only for sets that remain, minus those of the removed exercise, so
        // a dropped set contributes no changes.
        updatedSets.forEach { set ->
            updatedChanges.addAll(
                elements =
                    exerciseChangesRepository
                        .deleteActivity(set.id)
                        .filter {
                            it.exercisePrimaryId != removedExercisePrimaryId
                        },
            )
        }

        workoutRepository.replaceSets(workoutId, updatedSets, newRounds, updatedChanges)
    }
}
