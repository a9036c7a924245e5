/*
 * Describes the navigation route to the exercise details screen. It carries the exercise index,
 * set id, workout id and source code as route arguments under fixed keys.
 */
package exercisedetails

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.analytics.model.Destination
import app.navigation.Route
import composable.ExerciseDetailsScreen

/**
 * Only source.code goes into the arguments, so the receiving side sees the code rather than the
 * Destination itself.
 */
internal data class ExerciseDetailsRoute(
    private val exerciseIndex: Int,
    private val workoutId: String,
    private val setId: String,
    private val source: Destination,
) : Route(
    name = HEADER_TITLE,
    arguments =
        mapOf(
            KEY_EXERCISE_INDEX to exerciseIndex,
            KEY_SET_ID to setId,
            KEY_WORKOUT_ID to workoutId,
            KEY_SOURCE to source.code,
        ),
) {
    /**
     * The returned lambda ignores the route's fields and passes the screen only the modifier,
     * which fills the maximum size by default.
     */
    fun createScreen(modifier: Modifier = Modifier.fillMaxSize()): @Composable () -> Unit = {
        ExerciseDetailsScreen(modifier = modifier)
    }

    /**
     * The header title doubles as the route's name.
     */
    companion object {
        private const val HEADER_TITLE = "Exercise Details"
        private const val KEY_EXERCISE_INDEX = "key_exercise_index"
        private const val KEY_SET_ID = "key_set_id"
        private const val KEY_WORKOUT_ID = "key_workout_id"
        private const val KEY_SOURCE = "key_source"
    }
}
