package app.workout3

import app.data.repository.ActivityRepository

/**
 * Use case for observing changes for a specific exercise set.
 *
 * @property exerciseChangesRepository The repository used for fetching exercise change history.
 */
class ObserveExerciseChangesBySet(private val exerciseChangesRepository: ActivityRepository) {
    /**
     * Observes a specific workout exercise ID.
     *
     * @param setId The ID of the exercise set to retrieve.
     * @return A Flow that emits the [app.workout.ExerciseWeeklyProgress] matching the set ID.
     */
    fun observe(setId: String) =
        exerciseChangesRepository
            .observeActivityEntries(setId)
}
