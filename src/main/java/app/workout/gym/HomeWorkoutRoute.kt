/*
 * Navigation route that carries a workout_id argument and builds its screen lazily as a composable
 * lambda.
 */
package app.workout.gym

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.navigation.Route

class HomeWorkoutRoute(private val workoutId: String = "") :
    Route(name = "Home workout", arguments = mapOf("workout_id" to workoutId)) {

    companion object

    /**
     * Captures the modifier now, and HomeWorkoutScreen renders only when the returned lambda is
     * invoked.
     */
    fun createScreen(modifier: Modifier = Modifier.fillMaxWidth()): @Composable () -> Unit = {
        HomeWorkoutScreen(
            modifier = modifier
        )
    }

}
