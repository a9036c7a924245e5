package management

import app.analytics.model.Destination
import coach.zing.fitness.presentation.workout.management.SettingsMode

/**
 * What a workout management list is opened on: the screen it is shown in, the workout, whether
 * the workout's progress is shown, and which part of the workout it lists. Each distinct request
 * keeps its own list model, by [key].
 */
data class WorkoutSettings(
    val source: Destination,
    val workoutId: String,
    val progressIsVisible: Boolean,
    val mode: SettingsMode,
) {
    val key: String get() = "$source:$workoutId:$progressIsVisible:$mode"
}
