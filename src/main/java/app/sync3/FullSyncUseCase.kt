/*
 * Runs one full sync as a strict sequence of suspending steps. It marks the sync as in progress
 * first, fetches exercise templates once, runs the local-data step, and then syncs workouts,
 * streaks and body scans.
 */
package app.sync3

import app.workout3.InitialSyncUseCase

class FullSyncUseCase(
    private val fetchExerciseTemplatesUseCase: InitialSyncUseCase,
    private val cleanDbBeforeSyncUseCase: CleanDbBeforeSyncUseCase,
    private val setSyncInProgressUseCase: SetSyncInProgressUseCase,
    private val syncWorkoutResultsUseCase: WorkoutSyncUseCase,
    private val syncActivityStreaksUseCase: SyncActivityStreaksUseCase,
    private val setSyncCompletedUseCase: SetSyncCompletedUseCase,
    private val syncBodyScansUseCase: SyncBodyScansUseCase,
) {
    suspend operator fun invoke() {
        setSyncInProgressUseCase(true)

        fetchExerciseTemplatesUseCase.fetchOnce()

        // The three sync steps below start only after this step finishes.
        cleanDbBeforeSyncUseCase()
        syncWorkoutResultsUseCase.sync()
        syncActivityStreaksUseCase()
        syncBodyScansUseCase()

        // An exception from any earlier step skips both this reset and the completion call.
        setSyncInProgressUseCase(false)
        setSyncCompletedUseCase()
    }
}
