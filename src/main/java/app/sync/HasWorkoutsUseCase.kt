/*
 * Reports whether at least one workout exists, reading the first emitted workout count and
 * treating null as zero.
 */
package app.sync

import app.data.repository.WorkoutStore
import kotlinx.coroutines.flow.first

class HasWorkoutsUseCase(private val workoutRepository: WorkoutStore) {
    suspend fun hasWorkouts(): Boolean {
        val workouts = workoutRepository.observeWorkouts().first() ?: DEFAULT_WORKOUTS_COUNT
        return workouts >= WORKOUTS_COUNT_THRESHOLD
    }

    private companion object {
        const val WORKOUTS_COUNT_THRESHOLD = 1
        const val DEFAULT_WORKOUTS_COUNT = 0
    }
}
