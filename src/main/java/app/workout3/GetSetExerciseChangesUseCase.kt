package app.workout3

import app.data.repository.ActivityRepository
import app.workout.ExerciseChanges
import kotlinx.coroutines.flow.first

/** The changes the user made to one set's exercises (reps, weight, duration per round). */
class GetSetExerciseChangesUseCase(private val exerciseChangesRepository: ActivityRepository) {
    suspend fun execute(setId: String): List<ExerciseChanges> =
        exerciseChangesRepository.observeActivityEntries(setId).first()
}
