package app.workout3

import app.data.repository.ActivityRepository

/**
 * Use case for observing changes for a specific exercise set with a given change type.
 *
 * @property exerciseChangesRepository The repository used for fetching exercise change history.
 */
class ObserveExerciseChangesForExercise(private val exerciseChangesRepository: ActivityRepository) {
    /**
     * Observes a specific [app.workout.ExerciseWeeklyProgress] by its set ID and change type.
     *
     * @param exercisePrimaryId The ID of the exercise set to retrieve.
     * @param type The type of change to filter by.
     * @return A Flow that emits the [app.workout.ExerciseWeeklyProgress] matching the set ID and change type.
     */
    fun observe(
        exercisePrimaryId: String,
        type: Int
    ) =
        exerciseChangesRepository.observeActivities(exercisePrimaryId, type)
}
