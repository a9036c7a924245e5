package workout.compose

import androidx.compose.runtime.Composable
import app.navigation.Route

/** The full schedule of planned workouts. */
object WorkoutComposeRoute : Route(name = "Full Schedule") {
    override val content: @Composable () -> Unit
        get() = ComposableSingletons.lambda1
}

/** The graph's content holder for the full schedule, reached through [instance]. */
object WorkoutComposeScreen {
    val instance: WorkoutComposeRoute = WorkoutComposeRoute
}
