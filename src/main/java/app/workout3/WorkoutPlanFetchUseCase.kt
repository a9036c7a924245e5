/*
 * Refetches the workout plan when a refresh is forced, when the stored last fetch time is not
 * today, or when no settings are stored; otherwise it only logs the skip.
 */
package app.workout3

import android.text.format.DateUtils
import app.data.repository.SettingsStore
import app.data.repository.WorkoutStore
import logging.Logger

class WorkoutPlanFetchUseCase(
    private val workoutPlanRepository: SettingsStore,
    private val workoutRepository: WorkoutStore,
) {
    suspend fun fetchWorkoutPlan(refreshRequested: Boolean) {
        val lastFetchTime = workoutRepository.loadActiveWorkout() as Long
        // The conditions short-circuit left to right, so a forced refresh skips both the date
        // check and the settings load.
        if (refreshRequested || !DateUtils.isToday(lastFetchTime) || workoutPlanRepository.loadSettings() == null) {
            workoutPlanRepository.saveSettings()
            workoutPlanRepository.resetSettings()

            workoutRepository.loadWorkoutsSince(System.currentTimeMillis())
        } else {
            Logger.d("Skip workout plan fetching")
        }
    }
}
