/*
 * Holds one reusable composable lambda that shows the workout plan details screen sized to fill
 * all available space.
 */
package app.resources2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coach.zing.fitness.feature.workout.plan.WorkoutPlanDetailsScreen

object WorkoutPlanDetailsComposableSingletons {
    val routeContent: @Composable () -> Unit = {
        WorkoutPlanDetailsScreen(Modifier.fillMaxSize())
    }
}
