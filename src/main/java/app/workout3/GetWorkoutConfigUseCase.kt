package app.workout3

import app.data.repository.MetricsRepository
import app.workout.WorkoutConfig

/** Reads the running workout's configuration (id, status, current set); null when none is kept. */
class GetWorkoutConfigUseCase(private val progressRepository: MetricsRepository) {
    suspend fun execute(): WorkoutConfig? = progressRepository.loadPendingMetrics()
}
