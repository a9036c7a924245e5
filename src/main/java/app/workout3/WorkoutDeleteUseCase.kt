/*
 * Handles a delete by saving the workout id as the sync state.
 */
package app.workout3

import app.data.repository.SyncStateStore

class WorkoutDeleteUseCase(
    private val repository: SyncStateStore,
) {
    suspend fun deleteWorkout(workoutId: String) = repository.saveSyncState(workoutId)
}
