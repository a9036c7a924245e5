package app.workout3

import app.data.repository.MetricsRepository
import app.data.repository.WorkoutStore
import app.workout.WorkoutConfig
import app.workout.WorkoutStatus

/**
 * Use case for checking if a workout can be started.
 *
 * This class determines whether a workout can start by checking:
 * 1. There is a current workout progress that is not in the created state
 * 2. The workout exists in the repository
 * 3. The workout hasn't already ended
 *
 * @property workoutProgressRepository Repository for workout progress data
 * @property workoutRepository Repository for workout data
 */
class IsWorkoutStartable(
    private val workoutProgressRepository: MetricsRepository,
    private val workoutRepository: WorkoutStore,
) {
    /**
     * Executes the use case to determine if a workout can be started.
     *
     * @return boolean True if the workout can be started, false otherwise
     */
    suspend fun execute(): Boolean {
        // Startable only with pending metrics not in CREATED, a stored workout for them, and an
        // endTime of exactly 0. Any exception gives false.
        return try {
            // Get current workout progress
            val workoutProgress =
                workoutProgressRepository.loadPendingMetrics() as WorkoutConfig?
                    ?: return false

            // A null from either lookup returns false before the status or endTime checks run.
            val config = workoutProgress

            // A workout still in the created state cannot be started
            if (config.status == WorkoutStatus.CREATED) {
                return false
            }

            // Get the workout
            workoutRepository.loadWorkoutById(config.workoutId)
                ?: return false

            // A workout can be started if it hasn't already ended
            config.endTime == 0L
        } catch (e: Exception) {
            false
        }
    }
}
