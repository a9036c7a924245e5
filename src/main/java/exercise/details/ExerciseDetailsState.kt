/*
 * Bundles the workout, set part, exercise, its template, round states and user profile with a
 * replace-allowed flag into one immutable value.
 */
package exercise.details

import app.fitness.UserProfile
import app.workout.Exercise
import app.workout.ExerciseTemplate
import app.workout.SetPart
import app.workout.Workout
import app.workout.progress.RoundState as Round

data class ExerciseDetailsState(
    val workout: Workout,
    val setType: SetPart,
    val exercise: Exercise,
    val template: ExerciseTemplate,
    val rounds: List<Round>,
    val profile: UserProfile,
    val canBeReplaced: Boolean,
)
