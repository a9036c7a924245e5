package app.workout3

import app.data.repository.SettingsStore
import app.workout.WorkoutPlan

/**
 * Reads the stored workout plan (the plan repository that WorkoutPlanFetchUseCase fills); null
 * while none is stored.
 */
class GetWorkoutPlanUseCase(private val workoutPlanRepository: SettingsStore) {
    suspend fun execute(): WorkoutPlan? = workoutPlanRepository.loadSettings() as WorkoutPlan?

    /** The same read under the name the workout preview calls it by. */
    suspend fun getWorkoutPlan(): WorkoutPlan? = execute()
}
