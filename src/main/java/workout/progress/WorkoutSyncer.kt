/*
 * Copies workout results from the measurement store into the activity repository, guarded by the
 * repository's sync state.
 */
package workout.progress

import app.data.repository.MeasurementStore
import app.healthconnect.domain.ActivityRepository
import app.streak.analytics2.WorkoutResultMapper

class WorkoutSyncer(
    private val workoutResultRepository: MeasurementStore,
    private val healthActivityRepository: ActivityRepository,
    private val mapper: WorkoutResultMapper
) {
    /**
     * Returns at once when readSyncState is true; otherwise writes every loaded result, then sets
     * the flag.
     */
    suspend fun syncWorkoutResults() {
        //already synced
        if (healthActivityRepository.readSyncState()) return

        val workoutResults = workoutResultRepository.loadLatestMeasurement()
        workoutResults.forEach { workoutResult ->
            val workoutEntry = mapper.toWorkoutEntry(workoutResult)
            val workoutProgress: Float = workoutResult.healthData.activeEnergyBurned

            healthActivityRepository.writeActivity(
                workoutEntry,
                workoutProgress
            )
        }
        // Reached only after every write returns; an exception from a write skips this call.
        healthActivityRepository.setSyncEnabled(true)
    }
}
