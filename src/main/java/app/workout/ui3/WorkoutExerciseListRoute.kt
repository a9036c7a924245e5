package app.workout.ui3

import androidx.compose.runtime.Composable
import app.navigation.Route

/**
 * Route class for the workout exercise list screen.
 *
 * This route allows navigation to a screen showing exercises for a specific workout.
 */
class WorkoutExerciseListRoute(workoutId: String = "", setId: String = "") : Route(
    name = "Workout exercise list screen",
    arguments = mapOf(
        "workout_id" to workoutId,
        "set_id" to setId
    )
) {
    /**
     * The screen lambda takes no arguments, so workout_id and set_id reach it only through the
     * route's params.
     */
    override val content: @Composable () -> Unit
        get() = ExerciseListComposables.exerciseListComposable

    companion object
}
