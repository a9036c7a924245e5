/*
 * Removes one round from a workout's records and renumbers the rest. First the activity changes
 * are filtered and written with updateExerciseSets. Then the metric progress is filtered and saved
 * as a batch, but only when the pending metrics show pendingId as a completed set. syncWorkout
 * runs these two steps in that order.
 */
package app.workout3

import app.data.repository.ActivityRepository
import app.data.repository.MetricsRepository
import app.data.repository.WorkoutStore
import app.workout.WorkoutConfig
import kotlinx.coroutines.flow.first

class WorkoutSyncer(
    private val exerciseChangesRepository: ActivityRepository,
    private val workoutRepository: WorkoutStore,
    private val progressRepository: MetricsRepository
) {
    private suspend fun syncExerciseChanges(workoutId: String, round: Int) {
        // When the flow's first emission is null, nothing is written.
        val exerciseChanges =
            exerciseChangesRepository.observeActivity(workoutId).first() ?: return
        val changed = exerciseChanges.filter { it.round != round }
        // Renumber the remaining rounds so they stay consecutive
        val changesWithFixedRounds = changed.mapIndexed { index, e ->
            e.copy(round = index)
        }
        workoutRepository.updateExerciseSets(workoutId, changesWithFixedRounds)
    }

    private suspend fun syncProgress(pendingId: String, workoutId: String, round: Int) {
        val pending = progressRepository.loadPendingMetrics()
        // If pending is null, both comparisons fail and progress is left untouched.
        val shouldSync = pending?.currentSetId == pendingId && pending?.currentSetState == WorkoutConfig.SetState.COMPLETED
        if (!shouldSync) return
        val progress = progressRepository.observeMetric(workoutId).filter { it.round != round }
        // Rounds are renumbered in list order. Example: rounds 0, 1, 2 with round 1 removed become
        // 0, 1, and the old round 2 takes index 1.
        val updatedProgress = progress.mapIndexed { index, e -> e.copy(round = index) }
        progressRepository.saveMetricBatch(workoutId, updatedProgress)
    }

    suspend fun syncWorkout(pendingId: String, workoutId: String, round: Int) {
        syncExerciseChanges(workoutId, round)
        syncProgress(pendingId, workoutId, round)
    }
}
