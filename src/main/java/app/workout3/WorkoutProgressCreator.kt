/*
 * Builds a new WorkoutConfig for a workout and writes it through the metrics repository.
 * loadMetrics runs first and its result is not used. The config then gets the current time and a
 * new random client id and is passed to updateMetric.
 */
package app.workout3

import app.data.repository.MetricsRepository
import app.workout.WorkoutConfig
import app.workout.WorkoutStatus
import java.util.UUID

class WorkoutProgressCreator(
    private val workoutProgressRepository: MetricsRepository
) {
    suspend fun createProgress(
        workoutId: String,
        isCustom: Boolean,
        status: WorkoutStatus,
        disabledSets: Set<String>
    ) {
        workoutProgressRepository.loadMetrics()
        val startTime = System.currentTimeMillis()
        // Each call makes a new UUID, so two calls for the same workoutId get different client
        // ids.
        val clientWorkoutId = UUID.randomUUID().toString()
        // endTime starts at 0L and currentWorkoutStateId at "initial". disabledSets comes from the
        // caller and manuallySkippedSets starts empty.
        val progress = WorkoutConfig(
            workoutId = workoutId,
            startTime = startTime,
            endTime = 0L,
            status = status,
            isCustom = isCustom,
            currentWorkoutStateId = "initial",
            clientWorkoutId = clientWorkoutId,
            disabledSets = disabledSets,
            manuallySkippedSets = emptySet()
        )
        workoutProgressRepository.updateMetric(progress)
    }
}
