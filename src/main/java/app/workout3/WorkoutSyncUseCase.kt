/*
 * Expands one exercise change into a change per remaining round, stores them, and may then record
 * them as completed progress. saveSets runs generation before updateProgress because the update
 * consumes the generated list. Progress is written only when the pending metrics point at this set
 * as COMPLETED.
 */
package app.workout3

import app.data.repository.ActivityRepository
import app.data.repository.MetricsRepository
import app.data.repository.WorkoutStore
import app.workout.ExerciseChanges
import app.workout.ExerciseRoundProgress
import app.workout.WorkoutConfig

class WorkoutSyncUseCase(
    private val workoutRepository: WorkoutStore,
    private val exerciseChangesRepository: ActivityRepository,
    private val progressRepository: MetricsRepository
) {
    private suspend fun updateProgress(
        workoutId: String,
        changes: List<ExerciseChanges>
    ) {
        // Nothing is written when no metrics are pending, since the safe call yields null, which
        // never equals workoutId. Nothing is written either when the current set isn't COMPLETED.
        // workoutId here is the change's setId.
        val activeProgress = progressRepository.loadPendingMetrics()
        if (activeProgress?.currentSetId == workoutId &&
            activeProgress.currentSetState == WorkoutConfig.SetState.COMPLETED
        ) {
            progressRepository.markMetricsSynced(
                changes.map {
                    ExerciseRoundProgress(
                        exercisePrimaryId = it.exercisePrimaryId,
                        exerciseId = it.exerciseId,
                        setId = it.setId,
                        round = it.round,
                        duration = it.duration,
                        reps = it.reps,
                        weight = it.weight,
                        isCompleted = true
                    )
                }
            )
        }
    }

    /**
     * Rounds run from the change's round up to, but not including, the exercise's rounds. Round 2
     * of 5 gives copies for rounds 2, 3 and 4. A round at or past the count gives an empty list,
     * and that empty list is still saved and returned.
     */
    private suspend fun generateSets(change: ExerciseChanges): List<ExerciseChanges> {
        val exercise = workoutRepository.deleteWorkout(change.exercisePrimaryId)
        val generatedSets = (change.round until exercise.rounds)
            .map { round ->
                change.copy(round = round)
            }
        exerciseChangesRepository.saveActivities(generatedSets)
        return generatedSets
    }

    suspend fun saveSets(change: ExerciseChanges) {
        val generatedSets = generateSets(change)
        updateProgress(change.setId, generatedSets)
    }
}
