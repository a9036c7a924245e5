/*
 * Declares a route named Feedback whose factory returns a composable that gets a
 * WorkoutFeedbackViewModel through Hilt and renders WorkoutFeedbackScreen.
 */
package feedback.route

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.navigation.Route
import coach.zing.fitness.feature.workout.feedback.WorkoutFeedbackViewModel
import workout.feedback.ui.WorkoutFeedbackScreen

object FeedbackRoute :
    Route(
        name = "Feedback",
    ) {
    /**
     * The modifier is captured when the lambda is built, not when it is composed.
     */
    fun createScreen(modifier: Modifier = Modifier.fillMaxWidth()): @Composable () -> Unit =
        {
            val viewModel = hiltViewModel<WorkoutFeedbackViewModel>()
            WorkoutFeedbackScreen(modifier, viewModel)
        }
}
