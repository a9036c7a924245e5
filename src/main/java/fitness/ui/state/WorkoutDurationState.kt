/*
 * Pairs one workout duration with whether the user selected it.
 */
package fitness.ui.state

import app.fitness.WorkoutDuration

/**
 * The weekly setup state starts with one unselected entry per duration.
 */
data class WorkoutDurationState(
    val duration: WorkoutDuration,
    val isSelected: Boolean
)
