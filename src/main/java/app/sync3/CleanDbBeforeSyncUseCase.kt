/*
 * Runs four repository calls in a fixed order, each awaited before the next starts. It loads
 * measurements, then loads workouts, then clears streaks in the daily score store, and finally
 * clears everything in the streak store.
 */
package app.sync3

import app.activity.repository.ActivityStreakRepository
import app.activity.repository.DailyActivityScoreRepository
import app.data.repository.MeasurementStore
import app.data.repository.WorkoutStore

class CleanDbBeforeSyncUseCase(
    private val workoutRepository: WorkoutStore,
    private val resultRepository: MeasurementStore,
    private val streakRepository: ActivityStreakRepository,
    private val dailyActivityScoreRepository: DailyActivityScoreRepository,
) {
    suspend operator fun invoke() {
        resultRepository.loadMeasurements()
        workoutRepository.loadWorkouts()
        dailyActivityScoreRepository.clearStreaks()
        streakRepository.clearAll()
    }
}
