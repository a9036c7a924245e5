/*
 * Defines the WorkoutResults navigation route, which passes the result id and the after-workout
 * flag to the Route base as named arguments, and builds the composable that shows the results
 * screen. That screen call gets only the modifier, not these arguments.
 */
package app.workout.results

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.navigation.Route
import app.workout.exercise.WorkoutResultsScreen

class WorkoutResultsRoute(
    private val resultId: String = "",
    private val isAfterWorkout: Boolean = false,
) : Route(name = "WorkoutResults", arguments = mapOf("resultId" to resultId, "isAfterWorkout" to isAfterWorkout)) {

    /**
     * The returned lambda captures the modifier, which fills the width by default.
     */
    fun createScreen(modifier: Modifier = Modifier.fillMaxWidth()): @Composable () -> Unit {
        return { WorkoutResultsScreen(modifier = modifier) }
    }

    companion object
}
