package app.workout3

import app.data.repository.SettingsStore

/**
 * Use case for observing workout plan changes.
 * Provides a reactive stream of workout plans.
 *
 * @property workoutPlanRepository The repository used for fetching workout plans.
 */
class ObserveWorkoutPlans(
    private val workoutPlanRepository: SettingsStore,
) {
    /**
     * Observes changes to workout plans.
     *
     * @return A Flow that emits a list of workout plans whenever the data changes.
     */
    fun observe() =
        workoutPlanRepository.observeSettings()
}
