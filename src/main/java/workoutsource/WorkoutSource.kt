package workoutsource

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.navigation.Route
import workout.preview.composables.CaltaTixScreen

/**
 * The workout preview destination: the workout's id and where it was opened from, which the
 * preview's model reads back as "workout_id" and "source".
 */
class WorkoutSource(
    workoutId: String = "",
    workoutSourceType: WorkoutSourceType = WorkoutSourceType.HOME,
) : Route(
    name = "Workout Preview",
    arguments = mapOf(
        "workout_id" to workoutId,
        "source" to workoutSourceType.value,
    ),
) {
    fun createScreen(modifier: Modifier = Modifier.fillMaxSize()): @Composable () -> Unit = {
        CaltaTixScreen(modifier = modifier)
    }

    /** Where the previewed workout came from; a custom workout is previewed in album mode. */
    enum class WorkoutSourceType(val value: String) {
        HOME("home"),
        SCHEDULE("schedule"),
        CUSTOM("custom");

        companion object {
            /** An absent or unknown value counts as a workout opened from home. */
            fun fromValue(value: String?): WorkoutSourceType =
                entries.firstOrNull { it.value == value } ?: HOME
        }
    }

    /** Where the workout is done, which decides the player it opens. */
    enum class Environment {
        HOME,
        GYM,
    }
}
