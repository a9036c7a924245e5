/*
 * Defines the gym workout navigation route, which carries the workout id as a route argument and
 * builds the screen composable.
 */
package app.workout.gym2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.navigation.Route
import app.workout.gym.GymWorkoutScreen

/**
 * The id goes only into the arguments map under "workout_id"; with the default, it maps to an
 * empty string.
 */
class GymWorkoutRoute(private val workoutId: String = "") : Route(
    name = "Gym workout",
    arguments = mapOf("workout_id" to workoutId),
) {

    /**
     * The lambda doesn't use workoutId; the screen's view model comes from hiltViewModel().
     */
    fun createScreen(modifier: Modifier = Modifier.fillMaxWidth()): @Composable () -> Unit = {
        GymWorkoutScreen(modifier, hiltViewModel())
    }

    companion object
}
