/*
 * Route to the exercises-by-equipment screen, carrying the workout environment and mode as route
 * arguments.
 */
package exercise.replace.navigation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.equipment.ExercisesByEquipmentScreen
import app.navigation.Route
import app.workout.Environment

/**
 * As a data class, two instances are equal when their environment and mode are equal.
 */
data class ExercisesByEquipmentRoute(
    private val workoutEnvironment: Environment,
    private val mode: ExerciseMode,
) : Route(
    name = "Exercises By Equipment",
    arguments = mapOf(
        "arg_environment" to workoutEnvironment,
        "mode" to mode
    )
){
    /**
     * The lambda passes only the modifier, not the environment or mode.
     */
    fun createScreen(modifier: Modifier = Modifier.fillMaxSize()): @Composable (() -> Unit) = {
        ExercisesByEquipmentScreen(
            modifier = modifier
        )
    }
}
