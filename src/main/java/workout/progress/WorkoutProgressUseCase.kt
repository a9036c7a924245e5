/*
 * Forwards each workout result after the first from the measurement store to the activity
 * repository, as a mapped entry plus active energy burned.
 */
package workout.progress

import app.data.repository.MeasurementStore
import app.healthconnect.domain.ActivityRepository
import app.streak.analytics2.WorkoutResultMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class WorkoutProgressUseCase(
    private val workoutResultRepository: MeasurementStore,
    private val healthActivityRepository: ActivityRepository,
    private val mapper: WorkoutResultMapper
) {
    /**
     * Work happens only while the flow is collected; emissions A, B, C write B and C, and each is
     * emitted as Unit.
     */
    fun observeProgress(): Flow<Unit> =
        workoutResultRepository.observeMeasurements()
            // skip the first emission, react only to the following results
            .drop(1)
            .onEach { workoutResult ->
                val workoutEntry = mapper.toWorkoutEntry(workoutResult)
                // Active energy burned serves as the progress value.
                val workoutProgress: Float = workoutResult.healthData.activeEnergyBurned
                healthActivityRepository.writeActivity(
                    workoutEntry,
                    workoutProgress
                )
            }
            .map { }
}
