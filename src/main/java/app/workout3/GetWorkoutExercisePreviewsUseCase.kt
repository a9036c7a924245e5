package app.workout3

import app.fitness.Gender
import app.schedule.ExercisePreview
import app.workout.WorkoutSet
import workout.CoachPlaceholders.replaceCoachPlaceholders

/**
 * The preview images of a workout's main-part exercises, in order, at most [exercisePreviewSize],
 * with the coach placeholders filled in for the gender.
 */
class GetWorkoutExercisePreviewsUseCase {
    fun execute(
        workoutExercises: List<WorkoutSet>,
        gender: Gender,
        exercisePreviewSize: Int,
    ): List<ExercisePreview> =
        workoutExercises
            .filter { it.type.isMainPart() }
            .flatMap { it.exercises }
            .take(exercisePreviewSize)
            .map { it.previewTemplate.replaceCoachPlaceholders(gender) }
}
