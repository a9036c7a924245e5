/*
 * Route to the exercises-by-muscle-group screen, storing the environment under "arg_environment"
 * and the mode under "mode", as the equipment route does.
 */
package exercise.replace.navigation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.navigation.Route
import app.workout.Environment
import musclegroup.screen.ExercisesByMuscleGroupScreen

/**
 * Equality comes from the data class and covers environment and mode.
 */
data class ExercisesByMuscleGroupRoute(
    private val workoutEnvironment: Environment,
    private val mode: ExerciseMode,
) : Route(
    name = "Exercises By Muscle Group Route",
    arguments = mapOf(
        "arg_environment" to workoutEnvironment,
        "mode" to mode
    )
) {

    /**
     * The returned lambda passes only the modifier.
     */
    fun createScreen(modifier: Modifier = Modifier.fillMaxSize()): @Composable (() -> Unit) {
        return {
            ExercisesByMuscleGroupScreen(
                modifier = modifier
            )
        }
    }

}
