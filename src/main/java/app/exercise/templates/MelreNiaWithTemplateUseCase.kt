/*
 * Replaces the exercise at one position of a set with a new one built from a template. It loads
 * the workout, the profile's first emission and the set, and returns null if any is missing. It
 * builds the replacement through TemplateMapper, passing the set's repeats as rounds. If pending
 * metrics point at the replaced exercise, it moves them over, then asks the store to swap the two
 * exercises.
 */
package app.exercise.templates

import app.data.repository.MetricsRepository
import app.data.repository.WorkoutStore
import app.profile.ProfileRepository
import app.workout.Exercise
import app.workout.ExerciseTemplate
import kotlinx.coroutines.flow.first

class MelreNiaWithTemplateUseCase(
    private val workoutRepository: WorkoutStore,
    private val progressRepository: MetricsRepository,
    private val profileRepository: ProfileRepository,
    private val templateMapper: TemplateMapper,
) {
    suspend fun melreNia(
        workoutId: String,
        setId: String,
        position: Int,
        template: ExerciseTemplate,
    ): Exercise? {
        val workout = workoutRepository.loadWorkoutById(workoutId) ?: return null
        val profile = profileRepository.observeProfile().first() ?: return null
        val rLoad = workoutRepository.restoreWorkout(setId) ?: return null

        val newExercise =
            templateMapper.toWorkoutExercise(
                template,
                profile,
                workout,
                rLoad.repeats,
                position,
            )

        // position must be a valid index into the set's exercises; an out-of-range value throws
        // here, after the mapper has already run.
        val currentExercise = rLoad.exercises[position]
        val progress = progressRepository.loadPendingMetrics()
        if (progress?.currentExercisePrimaryId == currentExercise.exercisePrimaryId) {
            // Records the pending round count, or 0 when it is absent, under the new exercise's
            // id.
            progressRepository.updateMetricCount(
                newExercise.exercisePrimaryId,
                progress?.currentExerciseRound ?: 0,
            )
        }
        workoutRepository.swapExercises(
            workoutId,
            setId,
            currentExercise,
            newExercise,
        )
        return newExercise
    }
}
