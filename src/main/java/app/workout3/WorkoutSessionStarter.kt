/*
 * Prepares a set by merging the stored workout with its latest activity change and saving the
 * result as ExerciseChanges through updateExercise. If the pending metrics already show this set
 * as completed, it also stores a completed round snapshot. The changes are written before the
 * pending metrics are checked, and the snapshot reuses the merged values.
 */
package app.workout3

import app.data.repository.ActivityRepository
import app.data.repository.MetricsRepository
import app.data.repository.WorkoutStore
import app.workout.ExerciseChanges
import app.workout.ExerciseRoundProgress
import app.workout.WorkoutConfig
import kotlinx.coroutines.flow.first

class WorkoutSessionStarter(
    private val workoutRepository: WorkoutStore,
    private val changesRepository: ActivityRepository,
    private val progressRepository: MetricsRepository
) {
    suspend fun startSession(workoutId: String, setId: String) {
        val workout = workoutRepository.deleteWorkout(workoutId)
        // first() takes the flow's current emission. A null or empty list leaves latestChange
        // null, so every value below falls back to the workout.
        val latestChange = changesRepository.observeActivity(workoutId).first()?.firstOrNull()
        // Each field falls back on its own: a change with weight 20 and null reps gives weight 20
        // with the workout's repeats.
        val weight = latestChange?.weight ?: workout.weight
        val duration = latestChange?.duration ?: workout.time
        val reps = latestChange?.reps ?: workout.repeats
        val changes = ExerciseChanges(
            exercisePrimaryId = workout.exercisePrimaryId,
            exerciseId = workout.exerciseId,
            setId = setId,
            round = workout.rounds,
            duration = duration,
            reps = reps,
            weight = weight
        )
        workoutRepository.updateExercise(workoutId, changes)
        val pendingWorkout = progressRepository.loadPendingMetrics()
        // Record the round as progress only when this set is already completed
        if (pendingWorkout?.currentSetId == setId && pendingWorkout.currentSetState == WorkoutConfig.SetState.COMPLETED) {
            // The condition above makes pendingWorkout.currentSetId equal to the setId argument
            // here.
            return progressRepository.storeMetricSnapshot(
                ExerciseRoundProgress(
                    exercisePrimaryId = changes.exercisePrimaryId,
                    exerciseId = changes.exerciseId,
                    setId = pendingWorkout.currentSetId,
                    round = changes.round,
                    duration = changes.duration,
                    reps = changes.reps,
                    weight = changes.weight,
                    isCompleted = true
                )
            )
        }
    }
}
