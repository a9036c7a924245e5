package workoutsource

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.navigation.Route
import workout.preview.composables.WorkoutWaitingScreen

/**
 * The start gate shown while the purchase state is still unknown; its model reads "workout_id"
 * and "environment" and goes on to the workout player of that environment.
 */
class WorkoutSourceRoute(
    workoutId: String,
    from: WorkoutSource.Environment,
) : Route(
    name = "Workout Waiting",
    arguments = mapOf(
        "workout_id" to workoutId,
        "environment" to from,
    ),
) {
    fun createScreen(modifier: Modifier = Modifier.fillMaxSize()): @Composable () -> Unit = {
        WorkoutWaitingScreen(modifier = modifier)
    }
}
