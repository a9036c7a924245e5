/*
 * Applies an edited list of workout sets to a workout through the open applyChanges method.
 * applyChanges reads the pending metrics to find the current set and exercise, filters round
 * progress, and reschedules progress when that position moved. It then gathers exercise changes
 * and saves sets, progress and changes together through replaceSets. Subclasses build the new set
 * list and pass it in with the old one.
 */
package app.workout2

import app.data.repository.ActivityRepository
import app.data.repository.MetricsRepository
import app.data.repository.WorkoutStore
import app.workout.ExerciseChanges
import app.workout.ExerciseRoundProgress
import app.workout.WorkoutConfig
import app.workout.WorkoutSet
import workout.WorkoutRounds.filterRounds
import workout.WorkoutRounds.expandSetPairs

abstract class BaseExerciseChangeHandler(
    private val workoutRepository: WorkoutStore,
    private val progressRepository: MetricsRepository,
    private val exerciseChangesRepository: ActivityRepository
) {
    /**
     * For every set in newWorkouts, takes the changes returned by deleteActivity and points each
     * one to its exercise's set in oldWorkouts when that set differs; otherwise the change keeps
     * its own setId. Example: exercise E sits in old set A and new set B, so the entry E->A stays
     * and a change for E read from B gets setId A.
     */
    private suspend fun reconcileExerciseNames(
        newWorkouts: List<WorkoutSet>,
        oldWorkouts: List<WorkoutSet>
    ): List<ExerciseChanges> {
        // Exercise primary id -> id of the set it belongs to, kept only where the set differs
        val index = buildMap {
            for (workout in oldWorkouts) {
                for (ex in workout.exercises) {
                    put(ex.exercisePrimaryId, workout.id)
                }
            }
        }.toMutableMap()
        for (workout in newWorkouts) {
            for (ex in workout.exercises) {
                // The same set in both lists needs no re-pointing, so the entry is dropped.
                if (index[ex.exercisePrimaryId] == workout.id) {
                    index.remove(ex.exercisePrimaryId)
                }
            }
        }

        return buildList {
            for (workout in newWorkouts) {
                for (change in exerciseChangesRepository.deleteActivity(workout.id)) {
                    val setId = index[change.exercisePrimaryId] ?: change.setId
                    add(change.copy(setId = setId))
                }
            }
        }
    }

    /**
     * setIndex and roundIndex are the current positions from the old list, looked up here in the
     * passed list. A last round starts the following set, -1 starts this set, and any other index
     * records that round as progress.
     */
    private suspend fun rescheduleSetProgressOrder(
        workouts: List<WorkoutSet>,
        progress: MutableList<ExerciseRoundProgress>,
        setIndex: Int,
        roundIndex: Int
    ) {
        // A negative or past-the-end setIndex returns without any change.
        val nextSet = workouts.getOrNull(setIndex) ?: return
        val rounds = expandSetPairs(nextSet)

        // An empty rounds list has lastIndex -1, so roundIndex -1 also takes this branch.
        if (roundIndex == rounds.lastIndex) {
            // With no set after setIndex, nothing is rescheduled.
            val nextNextSet = workouts.getOrNull(setIndex + 1) ?: return
            progressRepository.fetchMetric(nextNextSet.id)
            progressRepository.applyMetricChange(WorkoutConfig.SetState.STARTED)
        } else {
            if (roundIndex == -1) {
                progressRepository.fetchMetric(nextSet.id)
                progressRepository.applyMetricChange(WorkoutConfig.SetState.STARTED)
            } else {
                val pair = rounds[roundIndex]
                // The round count is stored for the exercise, and the same pair is appended to the
                // caller's progress list that applyChanges later saves.
                progressRepository.updateMetricCount(pair.first.exercisePrimaryId, pair.second)
                progress.add(
                    ExerciseRoundProgress(
                        setId = nextSet.id,
                        exercisePrimaryId = pair.first.exercisePrimaryId,
                        exerciseId = pair.first.exerciseId,
                        round = pair.second
                    )
                )
            }
        }
    }

    /**
     * If the current exercise keeps both its set index and its index within that set, filterRounds
     * is told to keep current progress; otherwise the old indices drive rescheduling. Example: the
     * current set at index 2 in old and 3 in new sets setChanged.
     */
    open suspend fun applyChanges(
        workoutId: String,
        oldWorkouts: List<WorkoutSet>,
        newWorkouts: List<WorkoutSet>
    ) {
        val currentWorkout = progressRepository.loadPendingMetrics()

        // True when the current set or exercise ends up at another position
        var setChanged = false
        var oldRoundIndex = -1
        var oldSetIndex = -1

        val oldSetIndexFound = oldWorkouts.indexOfFirst { it.id == currentWorkout?.currentSetId }
        // When the current set is not in oldWorkouts, setChanged stays false and both old indices
        // stay -1.
        if (oldSetIndexFound != -1) {
            val newSetIndexFound = newWorkouts.indexOfFirst { it.id == currentWorkout?.currentSetId }

            oldSetIndex = oldSetIndexFound
            oldRoundIndex = oldWorkouts[oldSetIndex]
                .exercises.indexOfFirst { it.exercisePrimaryId == currentWorkout?.currentExercisePrimaryId }

            // A set missing from newWorkouts gives a null newRoundIndex, which counts as changed;
            // an exercise absent from both sets gives -1 twice and counts as unchanged.
            val newRoundIndex = newWorkouts.getOrNull(newSetIndexFound)
                ?.exercises?.indexOfFirst { it.exercisePrimaryId == currentWorkout?.currentExercisePrimaryId }

            setChanged = !(oldSetIndex == newSetIndexFound &&
                    newRoundIndex != null && oldRoundIndex == newRoundIndex)
        }

        val progress = progressRepository.refreshMetrics()
        val newProgress = filterRounds(
            progress,
            oldWorkouts,
            newWorkouts,
            currentWorkout?.manuallySkippedSets ?: emptySet(),
            !setChanged
        ).toMutableList()

        if (setChanged) {
            rescheduleSetProgressOrder(newWorkouts, newProgress, oldSetIndex, oldRoundIndex)
        }

        val exerciseChanges = reconcileExerciseNames(oldWorkouts, newWorkouts)

        workoutRepository.replaceSets(
            workoutId,
            newWorkouts,
            newProgress,
            exerciseChanges
        )
    }
}
